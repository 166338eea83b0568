/*
 * Retrofit interface for the Connect v2 terminal endpoints: acknowledging the next action or
 * checkout, fetching a checkout, and canceling checkouts or refunds. Every call asks for a JSON
 * reply and returns a TerminalServiceResponse. That response judges success by taking the error
 * list out of the response proto through its companion errors function.
 */
package com.squareup.server.terminal

import com.squareup.protos.connect.v2.AckNextRequest
import com.squareup.protos.connect.v2.AckNextResponse
import com.squareup.protos.connect.v2.AckNextTerminalCheckoutRequest
import com.squareup.protos.connect.v2.AckNextTerminalCheckoutResponse
import com.squareup.protos.connect.v2.CancelTerminalCheckoutRequest
import com.squareup.protos.connect.v2.CancelTerminalCheckoutResponse
import com.squareup.protos.connect.v2.CancelTerminalRefundRequest
import com.squareup.protos.connect.v2.CancelTerminalRefundResponse
import com.squareup.protos.connect.v2.GetTerminalCheckoutResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.server.StandardResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface TerminalService {
  @POST("/v2/terminals/ack")
  @Headers("Accept: application/json; charset=utf-8")
  fun ackNext(
    @Body request: AckNextRequest
  ): TerminalServiceResponse<AckNextResponse>

  /**
   * Retrofit fills the checkout_id segment from checkoutId and URL-encodes it by default.
   */
  @GET("/v2/terminals/checkouts/{checkout_id}")
  @Headers("Accept: application/json; charset=utf-8")
  fun getCheckout(
    @Path("checkout_id") checkoutId: String
  ): TerminalServiceResponse<GetTerminalCheckoutResponse>

  @POST("/v2/terminals/checkouts/{checkout_id}/cancel")
  @Headers("Accept: application/json; charset=utf-8")
  fun cancelCheckout(
    @Path("checkout_id") checkoutId: String,
    @Body request: CancelTerminalCheckoutRequest
  ): TerminalServiceResponse<CancelTerminalCheckoutResponse>

  @POST("/v2/terminals/refunds/{refund_id}/cancel")
  @Headers("Accept: application/json; charset=utf-8")
  fun cancelRefund(
    @Path("refund_id") refundId: String,
    @Body request: CancelTerminalRefundRequest
  ): TerminalServiceResponse<CancelTerminalRefundResponse>

  @POST("/v2/terminals/checkouts/ack")
  @Headers("Accept: application/json; charset=utf-8")
  fun ackNextCheckout(
    @Body request: AckNextTerminalCheckoutRequest
  ): TerminalServiceResponse<AckNextTerminalCheckoutResponse>

  class TerminalServiceResponse<T : Any>  constructor(
    factory: StandardResponse.Factory<T>
  ) : StandardResponse<T>(factory) {
    // A reply counts as successful when its errors field is empty or null.
    override fun isSuccessful(response: T): Boolean {
      return errors(response).isEmpty()
    }

    companion object {
      /**
       * Handles only the five response types these endpoints return, and a null errors field
       * becomes an empty list. Any other type throws NotImplementedError instead of being treated
       * as success, so a new endpoint's response type must be added to this when.
       */
      fun errors(responseProto: Any): List<Error> {
        return when (responseProto) {
          is AckNextResponse -> responseProto.errors
          is AckNextTerminalCheckoutResponse -> responseProto.errors
          is CancelTerminalCheckoutResponse -> responseProto.errors
          is CancelTerminalRefundResponse -> responseProto.errors
          is GetTerminalCheckoutResponse -> responseProto.errors
          else -> 
            throw NotImplementedError("Unknown Connect V2 responseProto type: $responseProto")
        } ?: listOf()
      }
    }
  }
}
