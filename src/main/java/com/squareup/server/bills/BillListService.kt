package com.squareup.server.bills

import com.squareup.protos.client.bills.GetResidualBillRequest
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Reads bills: what of a bill is left to refund. */
interface BillListService {
  @POST("/1.0/bills/get-residual-bill")
  fun getResidualBill(@Body request: GetResidualBillRequest): StatusResponse<GetResidualBillResponse>
}
