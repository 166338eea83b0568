/*
 * Declares Retrofit endpoints for marketing subscriptions. One call sets an email subscription
 * status, and three fetch, accept or decline an SMS marketing invitation. Each call posts a
 * protobuf request body to a fully qualified service path. It asks for a protobuf reply through
 * the Accept header and returns it wrapped in AcceptedResponse.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.protos.postoffice.email.SetSubscriptionStatusRequest
import com.squareup.protos.postoffice.email.SetSubscriptionStatusResponse
import com.squareup.protos.postoffice.sms.DeclineSubscriptionInvitationRequest
import com.squareup.protos.postoffice.sms.DeclineSubscriptionInvitationResponse
import com.squareup.protos.postoffice.sms.GetSubscriptionInvitationRequest
import com.squareup.protos.postoffice.sms.GetSubscriptionInvitationResponse
import com.squareup.protos.postoffice.sms.SubscribeRequest
import com.squareup.protos.postoffice.sms.SubscribeResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Defines the endpoints of the Postoffice SMS and email subscription services.
 */
interface CustomersMarketingService {

  /**
   * The path is the service name followed by the method name. This is the only call on
   * EmailSubscriptionService; the other three share SmsSubscriptionService.
   */
  @Headers("Accept: application/x-protobuf")
  @POST("/services/squareup.postoffice.email.EmailSubscriptionService/SetSubscriptionStatus")
  fun setEmailSubscriptionStatus(
    @Body request: SetSubscriptionStatusRequest
  ): AcceptedResponse<SetSubscriptionStatusResponse>

  /**
   * Fetches the invitation only. Accepting or declining it takes a separate call below.
   */
  @Headers("Accept: application/x-protobuf")
  @POST("/services/squareup.postoffice.sms.SmsSubscriptionService/GetSubscriptionInvitation")
  fun getSmsMarketingInvitation(
    @Body request: GetSubscriptionInvitationRequest
  ): AcceptedResponse<GetSubscriptionInvitationResponse>

  /**
   * Accepting the invitation maps to the service's Subscribe method, not to a method named after
   * invitations.
   */
  @Headers("Accept: application/x-protobuf")
  @POST("/services/squareup.postoffice.sms.SmsSubscriptionService/Subscribe")
  fun acceptSmsMarketingInvitation(
    @Body request: SubscribeRequest
  ): AcceptedResponse<SubscribeResponse>

  @Headers("Accept: application/x-protobuf")
  @POST("/services/squareup.postoffice.sms.SmsSubscriptionService/DeclineSubscriptionInvitation")
  fun declineSmsMarketingInvitation(
    @Body request: DeclineSubscriptionInvitationRequest
  ): AcceptedResponse<DeclineSubscriptionInvitationResponse>
}
