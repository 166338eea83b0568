/*
 * Wraps OrdersSpikeNoopModule so its view factory provider can be called on demand. Both get and
 * create go through the static helper, which calls the module and rejects a null result.
 */
package com.squareup.checkoutflow.core.ordersspike

import com.squareup.checkoutflow.core.orderpaymentui.OrderPaymentViewFactory

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

class OrdersSpikeNoopModule_ProvidesOrderPaymentViewFactoryFactory(
  private val module: OrdersSpikeNoopModule
) : Factory<OrderPaymentViewFactory> {
  /**
   * There is no caching, so every get builds a new empty view factory.
   */
  override fun `get`(): OrderPaymentViewFactory = providesOrderPaymentViewFactory(module)

  companion object {
    @JvmStatic
    fun create(module: OrdersSpikeNoopModule) = OrdersSpikeNoopModule_ProvidesOrderPaymentViewFactoryFactory(module)

    // Throws NullPointerException with this message if the module returns null.
    @JvmStatic
    fun providesOrderPaymentViewFactory(module: OrdersSpikeNoopModule):
        OrderPaymentViewFactory =
        Preconditions.checkNotNull(module.providesOrderPaymentViewFactory(),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
