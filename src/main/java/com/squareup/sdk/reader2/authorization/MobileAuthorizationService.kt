package com.squareup.sdk.reader2.authorization

import com.squareup.protos.oauth.v1.RedeemMobileAuthorizationCodeRequest
import com.squareup.protos.oauth.v1.RedeemMobileAuthorizationCodeResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The payments server's mobile authorization: a seller's access token buys a one-time code for a
 * location, and the code buys this device's session. Refusals come as HTTP errors.
 */
interface MobileAuthorizationService {
  @POST("/mobile/authorization-code")
  @Headers("Accept: application/json; charset=utf-8")
  fun createAuthorizationCode(
    @Header("Authorization") authorization: String,
    @Body body: CreateAuthorizationCodeBody
  ): AcceptedResponse<CreateAuthorizationCodeResponse>

  @POST("/mobile/authorization-code/redeem")
  @Headers("Accept: application/json; charset=utf-8")
  fun redeemAuthorizationCode(
    @Query("client_id") applicationId: String,
    @Body request: RedeemMobileAuthorizationCodeRequest
  ): AcceptedResponse<RedeemMobileAuthorizationCodeResponse>

  data class CreateAuthorizationCodeBody(val location_id: String)

  data class CreateAuthorizationCodeResponse(
    val authorization_code: String?,
    val expires_at: String?
  )
}
