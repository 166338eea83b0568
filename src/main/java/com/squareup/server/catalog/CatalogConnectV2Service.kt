/*
 * Declares Retrofit calls to the v2 catalog frontend paths for upserting, deleting, retrieving and
 * searching catalog objects, either one at a time or in batches. Each call returns its own
 * StandardResponse subclass, and every subclass decides success the same way: the reply succeeds
 * exactly when its errors list is empty. delete is the only DELETE call, and it carries the object
 * id in the path and asks for a protobuf reply through its Accept header.
 */
package com.squareup.server.catalog

import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchRetrieveCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchRetrieveCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.UpsertCatalogObjectRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.UpsertCatalogObjectResponse
import com.squareup.server.StandardResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CatalogConnectV2Service {
  @POST("/v2/catalog/frontend/object")
  fun upsert(
    @Body request: UpsertCatalogObjectRequest
  ): UpsertCatalogObjectStandardResponse

  @POST("/v2/catalog/frontend/batch-upsert")
  fun batchUpsert(
    @Body request: BatchUpsertCatalogObjectsRequest
  ): BatchUpsertCatalogObjectStandardResponse

  @POST("/v2/catalog/frontend/batch-delete")
  fun batchDelete(
    @Body request: BatchDeleteCatalogObjectsRequest
  ): BatchDeleteCatalogObjectStandardResponse

  /**
   * objectId fills the {object_id} segment, and Retrofit URL-encodes path values by default, so an
   * id with reserved characters is escaped rather than splitting the path.
   */
  @DELETE("/v2/catalog/frontend/object/{object_id}") @Headers("Accept: application/x-protobuf")
  fun delete(
    @Path("object_id") objectId: String
  ): DeleteCatalogObjectStandardResponse

  @POST("/v2/catalog/frontend/batch-retrieve")
  fun batchRetrieve(@Body request: BatchRetrieveCatalogObjectsRequest):
      BatchRetrieveCatalogObjectsStandardResponse

  @POST("/v2/catalog/frontend/search")
  fun search(
    @Body request: SearchCatalogObjectsRequest
  ): SearchCatalogObjectsStandardResponse

  /**
   * Each of the six classes below binds StandardResponse to one response proto, which gives each
   * endpoint a concrete return type; their isSuccessful bodies are identical.
   */
  class UpsertCatalogObjectStandardResponse(
    factory: Factory<UpsertCatalogObjectResponse>
  ) : StandardResponse<UpsertCatalogObjectResponse>(factory) {
    override fun isSuccessful(response: UpsertCatalogObjectResponse): Boolean {
      // A reply with zero errors returns true and a reply with a single error returns false,
      // whatever else the reply carries.
      return response.errors.isEmpty()
    }
  }

  class BatchUpsertCatalogObjectStandardResponse(
    factory: Factory<BatchUpsertCatalogObjectsResponse>
  ) : StandardResponse<BatchUpsertCatalogObjectsResponse>(factory) {
    override fun isSuccessful(response: BatchUpsertCatalogObjectsResponse): Boolean {
      // A single entry in errors marks the whole batch as unsuccessful, and this check does not
      // look at which objects the errors concern.
      return response.errors.isEmpty()
    }
  }

  class DeleteCatalogObjectStandardResponse(
    factory: Factory<DeleteCatalogObjectResponse>
  ) : StandardResponse<DeleteCatalogObjectResponse>(factory) {
    override fun isSuccessful(response: DeleteCatalogObjectResponse): Boolean {
      return response.errors.isEmpty()
    }
  }

  class BatchDeleteCatalogObjectStandardResponse(
    factory: Factory<BatchDeleteCatalogObjectsResponse>
  ) : StandardResponse<BatchDeleteCatalogObjectsResponse>(factory) {
    override fun isSuccessful(response: BatchDeleteCatalogObjectsResponse): Boolean {
      // The same rule applies to batch delete: one error is enough for false.
      return response.errors.isEmpty()
    }
  }

  class BatchRetrieveCatalogObjectsStandardResponse(
    factory: Factory<BatchRetrieveCatalogObjectsResponse>
  ) : StandardResponse<BatchRetrieveCatalogObjectsResponse>(factory) {
    override fun isSuccessful(response: BatchRetrieveCatalogObjectsResponse): Boolean {
      return response.errors.isEmpty()
    }
  }

  class SearchCatalogObjectsStandardResponse(
    factory: Factory<SearchCatalogObjectsResponse>
  ) : StandardResponse<SearchCatalogObjectsResponse>(factory) {
    override fun isSuccessful(response: SearchCatalogObjectsResponse): Boolean {
      // For search, an empty result with no errors still counts as success, since only the errors
      // list is consulted.
      return response.errors.isEmpty()
    }
  }
}
