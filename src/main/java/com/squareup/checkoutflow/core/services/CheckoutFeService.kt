package com.squareup.checkoutflow.core.services

import com.squareup.checkoutfe.CheckoutRequest
import com.squareup.checkoutfe.CheckoutResponse
import com.squareup.checkoutfe.CompleteCheckoutRequest
import com.squareup.checkoutfe.CompleteCheckoutResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.server.StandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The checkout front end: creates an order and its payment in one call, or completes the payments
 * of an order.
 */
interface CheckoutFeService {
  @POST("/services/squareup.checkoutfe.CheckoutFeService/Checkout")
  fun checkout(@Body request: CheckoutRequest): CheckoutFeResponse<CheckoutResponse>

  @POST("/services/squareup.checkoutfe.CheckoutFeService/CompleteCheckout")
  fun completeCheckout(
    @Body request: CompleteCheckoutRequest
  ): CheckoutFeResponse<CompleteCheckoutResponse>

  /**
   * A response counts as successful only when its body carries no errors.
   */
  class CheckoutFeResponse<T : Any>(
    factory: StandardResponse.Factory<T>
  ) : StandardResponse<T>(factory) {
    override fun isSuccessful(response: T): Boolean = errors(response).isEmpty()

    companion object {
      fun errors(responseProto: Any): List<Error> = when (responseProto) {
        is CheckoutResponse -> responseProto.errors
        is CompleteCheckoutResponse -> responseProto.errors
        else -> throw NotImplementedError("Unknown checkout response type: $responseProto")
      }
    }
  }
}
