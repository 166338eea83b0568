/*
 * Wraps the module companion's paymentFeatureNative() as a Dagger Factory; the provider takes no
 * dependencies, so one shared object serves all callers and create() returns it.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealHardwareCardreadersModule_Companion_PaymentFeatureNativeFactory : Factory<PaymentFeatureNativeInterface> {
  override fun get(): PaymentFeatureNativeInterface {
    return paymentFeatureNative()
  }

  @JvmStatic
  fun create(): RealHardwareCardreadersModule_Companion_PaymentFeatureNativeFactory {
    return this
  }

  @JvmStatic
  fun paymentFeatureNative(): PaymentFeatureNativeInterface {
    return Preconditions.checkNotNull(
        RealHardwareCardreadersModule.Companion.paymentFeatureNative(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
