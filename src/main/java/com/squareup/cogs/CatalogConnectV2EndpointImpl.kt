/*
 * Adapts CatalogConnectV2Service to the shared sync code's CatalogConnectV2Endpoint. Each of the
 * three endpoint methods issues one service call and hands its StandardResponse to call(). call()
 * turns the outcome into a SyncResult: a success becomes a result holding the response, a failure
 * goes through failure(), and anything thrown becomes a SyncFailure. No state is kept between
 * calls.
 */
package com.squareup.cogs

import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.StandardResponse
import com.squareup.server.catalog.CatalogConnectV2Service
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint
import com.squareup.shared.catalog.sync.SyncError
import com.squareup.shared.catalog.sync.SyncError.ErrorType.CATALOG_UNKNOWN
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_CLIENT
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_NETWORK
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_SERVER
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_SESSION_EXPIRED
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.sync.SyncResults
import com.squareup.shared.catalog.sync.SyncTasks

/**
 * The Connect V2 catalog endpoint over [CatalogConnectV2Service]. Each call waits for the server on
 * the calling thread; a response with errors is passed on as it is, for the caller to read.
 */
class CatalogConnectV2EndpointImpl(
  private val service: CatalogConnectV2Service
) : CatalogConnectV2Endpoint {
  override fun batchUpsert(
    request: BatchUpsertCatalogObjectsRequest
  ): SyncResult<BatchUpsertCatalogObjectsResponse> = call(service.batchUpsert(request))

  override fun batchDelete(
    request: BatchDeleteCatalogObjectsRequest
  ): SyncResult<BatchDeleteCatalogObjectsResponse> = call(service.batchDelete(request))

  override fun search(
    request: SearchCatalogObjectsRequest
  ): SyncResult<SearchCatalogObjectsResponse> = call(service.search(request))

  /**
   * Catching Throwable means any error raised while waiting, not only an Exception, is returned as
   * a SyncFailure instead of propagating to the sync caller.
   */
  private fun <R : Any> call(response: StandardResponse<R>): SyncResult<R> {
    return try {
      when (val result = response.blockingSuccessOrFailure()) {
        is SuccessOrFailure.HandleSuccess -> SyncResults.of(result.response)
        is SuccessOrFailure.ShowFailure -> failure(result.received)
      }
    } catch (exception: Throwable) {
      SyncTasks.SyncFailure(exception)
    }
  }

  private fun <R : Any> failure(received: ReceivedResponse<R>): SyncResult<R> {
    // A response the server answered with errors comes back whole, so its errors can be read.
    if (received is ReceivedResponse.Okay) {
      return SyncResults.of(received.response)
    }
    // Maps each HTTP error kind to the SyncError type the sync code reads; for example, a
    // NetworkError becomes HTTP_NETWORK. Any other ReceivedResponse kind falls to CATALOG_UNKNOWN.
    val type = when (received) {
      is ReceivedResponse.Error.ClientError -> HTTP_CLIENT
      is ReceivedResponse.Error.SessionExpired -> HTTP_SESSION_EXPIRED
      is ReceivedResponse.Error.NetworkError -> HTTP_NETWORK
      is ReceivedResponse.Error.ServerError -> HTTP_SERVER
      else -> CATALOG_UNKNOWN
    }
    // The message embeds the string form of the received response, so its kind and details appear
    // in the error text.
    return SyncResults.error(SyncError(type, "Connect V2 catalog request failed: $received"))
  }
}
