/*
 * Wraps OrdersSpikeNoopModule so its workflow provider can be called on demand. Both get and
 * create go through the static helper, which calls the module and rejects a null result.
 */
package com.squareup.checkoutflow.core.ordersspike

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

class OrdersSpikeNoopModule_ProvidesOrderPaymentRunnerWorkflowFactory(
  private val module: OrdersSpikeNoopModule
) : Factory<OrderPaymentRunnerWorkflow> {
  /**
   * There is no caching, so every get returns a fresh workflow from the module.
   */
  override fun `get`(): OrderPaymentRunnerWorkflow =
      providesOrderPaymentRunnerWorkflow(module)

  companion object {
    @JvmStatic
    fun create(module: OrdersSpikeNoopModule):
        OrdersSpikeNoopModule_ProvidesOrderPaymentRunnerWorkflowFactory =
        OrdersSpikeNoopModule_ProvidesOrderPaymentRunnerWorkflowFactory(module)

    // Throws NullPointerException with this message if the module ever returns null.
    @JvmStatic
    fun providesOrderPaymentRunnerWorkflow(module: OrdersSpikeNoopModule):
        OrderPaymentRunnerWorkflow =
        Preconditions.checkNotNull(module.providesOrderPaymentRunnerWorkflow(),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
