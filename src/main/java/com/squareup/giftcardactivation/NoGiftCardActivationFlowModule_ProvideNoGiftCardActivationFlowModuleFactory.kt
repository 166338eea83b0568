/*
 * Hands Dagger the GiftCardActivationFlow from NoGiftCardActivationFlowModule. The factory is one
 * stateless object, so create returns it, and each get asks the module again.
 */
package com.squareup.giftcardactivation

import dagger.internal.Factory
import dagger.internal.Preconditions

public object NoGiftCardActivationFlowModule_ProvideNoGiftCardActivationFlowModuleFactory :
    Factory<GiftCardActivationFlow> {
  public override fun `get`(): GiftCardActivationFlow = provideNoGiftCardActivationFlowModule()

  @JvmStatic
  public fun create(): NoGiftCardActivationFlowModule_ProvideNoGiftCardActivationFlowModuleFactory = this

  /**
   * A null from the module throws NullPointerException here, because the binding is not nullable.
   */
  @JvmStatic
  public fun provideNoGiftCardActivationFlowModule(): GiftCardActivationFlow =
      Preconditions.checkNotNull(NoGiftCardActivationFlowModule.provideNoGiftCardActivationFlowModule(),
          "Cannot return null from a non-@Nullable @Provides method")
}
