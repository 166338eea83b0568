/*
 * Supplies the secure touch native interface to Dagger; get() and the static
 * secureTouchFeatureNativeInterface() both end in one module companion call, checked so a null
 * result never reaches an injection site.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealHardwareCardreadersModule_Companion_SecureTouchFeatureNativeInterfaceFactory :
    Factory<SecureTouchFeatureNativeInterface> {
  override fun get(): SecureTouchFeatureNativeInterface {
    return secureTouchFeatureNativeInterface()
  }

  /**
   * Returns the singleton itself, since there is nothing to inject.
   */
  @JvmStatic
  fun create(): RealHardwareCardreadersModule_Companion_SecureTouchFeatureNativeInterfaceFactory {
    return this
  }

  @JvmStatic
  fun secureTouchFeatureNativeInterface(): SecureTouchFeatureNativeInterface {
    return Preconditions.checkNotNull(
        RealHardwareCardreadersModule.Companion.secureTouchFeatureNativeInterface(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
