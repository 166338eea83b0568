package com.squareup.server.activation

import com.squareup.protos.client.rewards.GetMerchantBalanceRequest
import com.squareup.protos.client.rewards.GetMerchantBalanceResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The merchant's balance of rewards, such as a free reader. */
interface RewardsBalanceService {
  @POST("/1.0/rewards/get-merchant-balance")
  fun getBalance(@Body request: GetMerchantBalanceRequest): AcceptedResponse<GetMerchantBalanceResponse>
}
