/*
 * Declares three Retrofit POST calls, each sending its request object as the body through the
 * converter the Retrofit instance is built with. The methods are not suspend and return the
 * wrapper types StatusResponse and AcceptedResponse, so a call adapter for those types must be
 * registered.
 */
package com.squareup.externalpayments.paywithsquarecash.service

import com.squareup.protos.client.push.GetBuyerAuthUrlRequest
import com.squareup.protos.client.push.GetBuyerAuthUrlResponse
import com.squareup.protos.clientnotifier.service.PushPaymentStatusRequest
import com.squareup.protos.clientnotifier.service.PushPaymentStatusResponse
import com.squareup.protos.clientnotifier.service.PushPaymentStatusSettingsRequest
import com.squareup.protos.clientnotifier.service.PushPaymentStatusSettingsResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Payments pushed to a buyer's app: the link the buyer authorizes with, and the payment's state. */
interface PushPaymentService {
  /**
   * The leading slash makes Retrofit resolve the path from the host root, dropping any path in the
   * base URL.
   */
  @POST("/1.0/push/get-buyer-auth-url")
  fun getBuyerAuthUrl(@Body request: GetBuyerAuthUrlRequest): StatusResponse<GetBuyerAuthUrlResponse>

  @POST("/1.0/clientnotifier/push-payment-status")
  fun pushPaymentStatus(
    @Body request: PushPaymentStatusRequest
  ): AcceptedResponse<PushPaymentStatusResponse>

  @POST("/1.0/clientnotifier/push-payment-status-settings")
  fun pushPaymentStatusSettings(
    @Body request: PushPaymentStatusSettingsRequest
  ): AcceptedResponse<PushPaymentStatusSettingsResponse>
}
