/*
 * Supplies ReaderSdkLoggedInModule's OrdersCheckoutStatus, a lambda that answers false on every
 * call. The factory is a stateless object, so create() returns itself.
 */
package com.squareup

import com.squareup.payment.OrdersCheckoutStatus
import dagger.internal.Factory
import dagger.internal.Preconditions

public object ReaderSdkLoggedInModule_ProvideOrdersCheckoutStatusFactory : Factory<OrdersCheckoutStatus> {
  public override fun `get`(): OrdersCheckoutStatus = provideOrdersCheckoutStatus()

  @JvmStatic
  public fun create(): ReaderSdkLoggedInModule_ProvideOrdersCheckoutStatusFactory = this

  @JvmStatic
  public fun provideOrdersCheckoutStatus(): OrdersCheckoutStatus = Preconditions.checkNotNull(ReaderSdkLoggedInModule.provideOrdersCheckoutStatus(),
      "Cannot return null from a non-@Nullable @Provides method")
}
