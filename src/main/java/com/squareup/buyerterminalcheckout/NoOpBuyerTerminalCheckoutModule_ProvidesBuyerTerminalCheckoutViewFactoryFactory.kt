/*
 * Dagger factory that holds one NoOpBuyerTerminalCheckoutModule and hands out its view factory
 * binding; get and create both route through the companion's static helper.
 */
package com.squareup.buyerterminalcheckout

import dagger.internal.Factory
import dagger.internal.Preconditions

class NoOpBuyerTerminalCheckoutModule_ProvidesBuyerTerminalCheckoutViewFactoryFactory(
  private val module: NoOpBuyerTerminalCheckoutModule
) : Factory<BuyerTerminalCheckoutViewFactory> {
  /**
   * Calls the module on every get, so each call returns a new object.
   */
  override fun `get`(): BuyerTerminalCheckoutViewFactory =
      providesBuyerTerminalCheckoutViewFactory(module)

  companion object {
    @JvmStatic
    fun create(module: NoOpBuyerTerminalCheckoutModule):
        NoOpBuyerTerminalCheckoutModule_ProvidesBuyerTerminalCheckoutViewFactoryFactory =
        NoOpBuyerTerminalCheckoutModule_ProvidesBuyerTerminalCheckoutViewFactoryFactory(module)

    // Throws NullPointerException with this message if the module returns null; otherwise returns
    // its result unchanged.
    @JvmStatic
    fun providesBuyerTerminalCheckoutViewFactory(module: NoOpBuyerTerminalCheckoutModule):
        BuyerTerminalCheckoutViewFactory =
        Preconditions.checkNotNull(module.providesBuyerTerminalCheckoutViewFactory(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
