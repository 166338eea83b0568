/*
 * Dagger factory for the terminal checkout service. get fetches a Retrofit from the provider on
 * every call and passes it through the static helper to the module's provides method. The helper
 * throws a NullPointerException when the module returns null, as required of a non-@Nullable
 * provides method.
 */
package com.squareup.common.firstpartyterminalapiservice

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

class CommonTerminalCheckoutWithCartServiceModule_TerminalCheckoutWithCartServiceFactory(
  private val param0: Provider<Retrofit>
) : Factory<TerminalCheckoutWithCartService> {
  /**
   * No result is cached, so repeated calls each build a fresh Retrofit service.
   */
  override fun get(): TerminalCheckoutWithCartService =
      Companion.terminalCheckoutWithCartService(param0.get())

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<Retrofit>
    ): CommonTerminalCheckoutWithCartServiceModule_TerminalCheckoutWithCartServiceFactory =
        CommonTerminalCheckoutWithCartServiceModule_TerminalCheckoutWithCartServiceFactory(param0)

    @JvmStatic
    fun terminalCheckoutWithCartService(param0: Retrofit): TerminalCheckoutWithCartService = Preconditions.checkNotNull(
        CommonTerminalCheckoutWithCartServiceModule.terminalCheckoutWithCartService(param0),
        "Cannot return null from a non-@Nullable @Provides method"
      )
  }
}
