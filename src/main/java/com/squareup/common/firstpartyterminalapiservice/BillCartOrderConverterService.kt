/*
 * Declares one Retrofit POST endpoint that sends a GetClientBillCartRequest and wraps the reply in
 * a StandardResponse subclass. The subclass judges success only by whether the reply carries
 * errors.
 */
package com.squareup.common.firstpartyterminalapiservice

import com.squareup.protos.transactionsfe.GetClientBillCartRequest
import com.squareup.protos.transactionsfe.GetClientBillCartResponse
import com.squareup.server.StandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BillCartOrderConverterService {
  @POST("/1.0/ct/get-client-bill-cart")
  fun getBillCartFromOrder(
    @Body request: GetClientBillCartRequest
  ): CartOrderConverterServiceResponse

  class CartOrderConverterServiceResponse(
    factory: StandardResponse.Factory<GetClientBillCartResponse>
  ) : StandardResponse<GetClientBillCartResponse>(
      factory
  ) {
    /**
     * An empty errors list means success, and any entry at all marks the call as failed.
     */
    override fun isSuccessful(response: GetClientBillCartResponse) =
      response.errors.isEmpty()
  }
}
