package com.squareup.instantdeposit

import com.squareup.protos.client.deposits.GetBalanceSummaryRequest
import com.squareup.protos.client.deposits.GetBalanceSummaryResponse
import com.squareup.server.StandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface InstantDepositsService {

  /**
   * Retrieves the balance summary, including eligibility for instant deposits.
   */
  @POST("/1.0/deposits/get-balance-summary")
  fun getBalanceSummary(
    @Body request: GetBalanceSummaryRequest
  ): GetBalanceSummaryStandardResponse

  /**
   * Custom StandardResponse type for [getBalanceSummary] because errors in that endpoint are
   * encoded into the [GetBalanceSummaryResponse] itself.
   */
  class GetBalanceSummaryStandardResponse(factory: StandardResponse.Factory<GetBalanceSummaryResponse>) :
      StandardResponse<GetBalanceSummaryResponse>(factory) {

    /**
     * A reply counts as successful only when eligibility_status.success in its body is true.
     */
    override fun isSuccessful(response: GetBalanceSummaryResponse): Boolean {
      return response.instant_deposit_details.eligibility_status.success
    }
  }
}
