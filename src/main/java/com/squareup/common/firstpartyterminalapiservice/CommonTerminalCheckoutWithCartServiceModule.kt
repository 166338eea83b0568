/*
 * Provides the @RealService TerminalCheckoutWithCartService by asking the authenticated Retrofit
 * instance to generate an implementation of the interface. The release module binds the plain type
 * to this.
 */
package com.squareup.common.firstpartyterminalapiservice

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object CommonTerminalCheckoutWithCartServiceModule {
  @RealService
  @Provides
  fun terminalCheckoutWithCartService(
    @RetrofitAuthenticated serviceCreator: Retrofit
  ): TerminalCheckoutWithCartService =
      serviceCreator.create(TerminalCheckoutWithCartService::class.java)
}
