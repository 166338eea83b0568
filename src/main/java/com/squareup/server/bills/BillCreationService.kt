package com.squareup.server.bills

import com.squareup.protos.client.bills.AddTendersRequest
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.CancelBillResponse
import com.squareup.protos.client.bills.CompleteBillRequest
import com.squareup.protos.client.bills.CompleteBillResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Creates bills: adds tenders to a bill, completes it, or cancels it. Every answer the server gives
 * is accepted; callers read its status.
 */
interface BillCreationService {
  @POST("/1.0/bills/add-tenders")
  fun addTenders(
    @Body request: AddTendersRequest,
    @Header(ApiClientId.HEADER) apiClientId: String?
  ): AcceptedResponse<AddTendersResponse>

  @POST("/1.0/bills/complete-bill")
  fun completeBill(
    @Body request: CompleteBillRequest,
    @Header(ApiClientId.HEADER) apiClientId: String?
  ): AcceptedResponse<CompleteBillResponse>

  @POST("/1.0/bills/cancel-bill")
  fun cancelBill(@Body request: CancelBillRequest): AcceptedResponse<CancelBillResponse>
}
