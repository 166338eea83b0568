/*
 * Gives Dagger the secure session native interface by calling the module companion's provider and
 * failing with a NullPointerException if it returns null.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealHardwareCardreadersModule_Companion_SecureSessionFeatureNativeFactory :
    Factory<SecureSessionFeatureNativeInterface> {
  override fun get(): SecureSessionFeatureNativeInterface {
    return secureSessionFeatureNative()
  }

  /**
   * No dependencies are needed, so create() returns this same singleton rather than building a new
   * factory.
   */
  @JvmStatic
  fun create(): RealHardwareCardreadersModule_Companion_SecureSessionFeatureNativeFactory {
    return this
  }

  @JvmStatic
  fun secureSessionFeatureNative(): SecureSessionFeatureNativeInterface {
    return Preconditions.checkNotNull(
        RealHardwareCardreadersModule.Companion.secureSessionFeatureNative(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
