/*
 * Declares the Retrofit POST endpoints for deposit transfers, each taking a proto request body:
 * one lists the instruments eligible for a transfer, and the other creates the transfer.
 */
package com.squareup.balance.core.server.transfers

import com.squareup.protos.deposits.CreateTransferRequest
import com.squareup.protos.deposits.CreateTransferResponse
import com.squareup.protos.deposits.GetEligibleInstrumentsRequest
import com.squareup.protos.deposits.GetEligibleInstrumentsResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.StandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TransfersService {
  class CreateTransferStandardResponse(factory: StandardResponse.Factory<CreateTransferResponse>) :
    StandardResponse<CreateTransferResponse>(factory) {
    /**
     * A create-transfer response counts as successful only when balance_activity is non-null.
     */
    override fun isSuccessful(response: CreateTransferResponse): Boolean {
      return response.balance_activity != null
    }
  }

  @POST("/1.0/deposits/get-eligible-instruments")
  fun getEligibleInstruments(
    @Body request: GetEligibleInstrumentsRequest
  ): AcceptedResponse<GetEligibleInstrumentsResponse>

  /**
   * Returns the subclass above, so its success rule applies to this call.
   */
  @POST("/1.0/deposits/create-transfer")
  fun createTransfer(
    @Body request: CreateTransferRequest
  ): CreateTransferStandardResponse
}
