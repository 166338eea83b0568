/*
 * Declares the Retrofit POST for merchant analytics, plus a locally built success response for
 * when no request is needed.
 */
package com.squareup.productintent

import com.squareup.protos.client.Status
import com.squareup.protos.client.onboard.MerchantAnalyticRequest
import com.squareup.protos.client.onboard.MerchantAnalyticResponse
import retrofit2.http.Body
import retrofit2.http.POST

public interface ProductIntentService {
  @POST("/1.0/onboard/merchant-analytic")
  fun merchantAnalytic(
    @Body request: MerchantAnalyticRequest
  ): MerchantAnalyticStandardResponse

  companion object {
    /**
     * The status has success set to true, which MerchantAnalyticStandardResponse treats as
     * success.
     */
    fun successResponse(): MerchantAnalyticResponse = MerchantAnalyticResponse.Builder()
        .apply {
          status = Status.Builder()
              .success(true)
              .build()
        }
        .build()
  }
}
