/*
 * Retrofit interface for two inventory RPCs. Each method posts its proto request to a path that
 * names the service and the method. The proto answer comes back wrapped in a StatusResponse.
 */
package com.squareup.server.inventory

import com.squareup.protos.client.BatchAdjustVariationInventoryRequest
import com.squareup.protos.client.BatchAdjustVariationInventoryResponse
import com.squareup.protos.client.posfe.inventory.GetInventoryTrackingEnabledRequest
import com.squareup.protos.client.posfe.inventory.GetInventoryTrackingEnabledResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Item variation stock: whether a location tracks it, and adjusting it (restocking on refunds). */
interface InventoryService {
  /**
   * The last path segment, not the Kotlin function name, picks the server method, so renaming the
   * function leaves the call unchanged.
   */
  @POST("/services/squareup.client.posfe.inventory.InventoryService/GetInventoryTrackingEnabled")
  fun getInventoryTrackingEnabled(
    @Body request: GetInventoryTrackingEnabledRequest
  ): StatusResponse<GetInventoryTrackingEnabledResponse>

  @POST("/services/squareup.client.posfe.inventory.InventoryService/BatchAdjust")
  fun batchAdjust(
    @Body request: BatchAdjustVariationInventoryRequest
  ): StatusResponse<BatchAdjustVariationInventoryResponse>
}
