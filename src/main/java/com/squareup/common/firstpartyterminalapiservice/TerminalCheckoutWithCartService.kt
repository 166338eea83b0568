/*
 * Declares a Retrofit POST endpoint that sends a CreateTerminalCheckoutWithCartRequest and returns
 * a StandardResponse subclass. The subclass decides success from the reply's errors list rather
 * than from transport status alone.
 */
package com.squareup.common.firstpartyterminalapiservice

import com.squareup.protos.transactionsfe.CreateTerminalCheckoutWithCartRequest
import com.squareup.protos.transactionsfe.CreateTerminalCheckoutWithCartResponse
import com.squareup.server.StandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TerminalCheckoutWithCartService {
  @POST("/1.0/ct/create-terminal-checkout-with-cart")
  fun createTerminalCheckoutWithCart(
    @Body request: CreateTerminalCheckoutWithCartRequest
  ): TerminalCheckoutWithCartServiceResponse

  class TerminalCheckoutWithCartServiceResponse(
    factory: StandardResponse.Factory<CreateTerminalCheckoutWithCartResponse>
  ) : StandardResponse<CreateTerminalCheckoutWithCartResponse>(
      factory
  ) {
    /**
     * A reply counts as successful only when its errors list is empty, and one error is enough to
     * fail it.
     */
    override fun isSuccessful(response: CreateTerminalCheckoutWithCartResponse) =
      response.errors.isEmpty()
  }
}
