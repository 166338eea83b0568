package com.squareup.server.sdk

import com.squareup.protos.oauth.v1.RedeemMobileAuthorizationCodeRequest
import com.squareup.protos.oauth.v1.RedeemMobileAuthorizationCodeResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Redeems a mobile authorization code, which the seller's server obtained for a location, for
 * this device's session. Refusals come as HTTP errors.
 */
interface ReaderSdkAuthorizationService {
  @POST("/mobile/authorization-code/redeem")
  @Headers("Accept: application/json; charset=utf-8")
  fun login(
    @Query("client_id") clientId: String,
    @Body request: RedeemMobileAuthorizationCodeRequest
  ): AcceptedResponse<RedeemMobileAuthorizationCodeResponse>
}
