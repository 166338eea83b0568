/*
 * Dagger factory that holds one NoOpBuyerTerminalCheckoutModule and hands out its no-op workflow
 * binding; get routes through the companion's static helper.
 */
package com.squareup.buyerterminalcheckout

import dagger.internal.Factory
import dagger.internal.Preconditions

class NoOpBuyerTerminalCheckoutModule_ProvidesBuyerTerminalCheckoutWorkflowFactory(
  private val module: NoOpBuyerTerminalCheckoutModule
) : Factory<BuyerTerminalCheckoutWorkflow> {
  /**
   * Calls the module on every get, so each call yields a new workflow object.
   */
  override fun `get`(): BuyerTerminalCheckoutWorkflow =
      providesBuyerTerminalCheckoutWorkflow(module)

  companion object {
    @JvmStatic
    fun create(module: NoOpBuyerTerminalCheckoutModule):
        NoOpBuyerTerminalCheckoutModule_ProvidesBuyerTerminalCheckoutWorkflowFactory =
        NoOpBuyerTerminalCheckoutModule_ProvidesBuyerTerminalCheckoutWorkflowFactory(module)

    // Throws NullPointerException with this message if the module returns null; otherwise passes
    // its result through.
    @JvmStatic
    fun providesBuyerTerminalCheckoutWorkflow(module: NoOpBuyerTerminalCheckoutModule):
        BuyerTerminalCheckoutWorkflow =
        Preconditions.checkNotNull(module.providesBuyerTerminalCheckoutWorkflow(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
