/*
 * Retrofit API for linking a debit card, confirming a card change and resending a verification
 * email, each sent as a POST with a request body. Each call returns a different response wrapper.
 * confirmCard uses a nested StandardResponse subclass so that success is judged from the response
 * body.
 */
package com.squareup.debitcard

import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.protos.client.instantdeposits.LinkCardResponse
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailRequest
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse
import com.squareup.protos.ledger.service.VerifyCardChangeRequest
import com.squareup.protos.ledger.service.VerifyCardChangeResponse
import com.squareup.server.AcceptedResponse
import com.squareup.server.StandardResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface LinkDebitCardService {
  class VerifyCardChangeStandardResponse(
    factory: StandardResponse.Factory<VerifyCardChangeResponse>
  ) : StandardResponse<VerifyCardChangeResponse>(factory) {
    /**
     * Only LINKED counts as success; every other response_code makes the confirmation
     * unsuccessful.
     */
    override fun isSuccessful(response: VerifyCardChangeResponse) =
        response.response_code == VerifyCardChangeResponse.ResponseCode.LINKED
  }

  @POST("/1.0/instant-deposits/link-card")
  fun linkCard(@Body request: LinkCardRequest): StatusResponse<LinkCardResponse>

  @POST("/1.0/instant-deposits/cards/confirm-card")
  fun confirmCard(@Body request: VerifyCardChangeRequest): VerifyCardChangeStandardResponse

  @POST("/1.0/instant-deposits/resend-verification-email")
  fun resendVerificationEmail(@Body request: ResendVerificationEmailRequest): AcceptedResponse<ResendVerificationEmailResponse>
}
