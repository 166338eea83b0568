/*
 * Supplies the power feature native interface to Dagger: get() forwards to the static
 * powerFeatureNative(), which calls the module companion and turns a null result into a
 * NullPointerException.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.PowerFeatureNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealHardwareCardreadersModule_Companion_PowerFeatureNativeFactory : Factory<PowerFeatureNativeInterface> {
  /**
   * Each call goes back to the module; this object caches nothing.
   */
  override fun get(): PowerFeatureNativeInterface {
    return powerFeatureNative()
  }

  @JvmStatic
  fun create(): RealHardwareCardreadersModule_Companion_PowerFeatureNativeFactory {
    return this
  }

  @JvmStatic
  fun powerFeatureNative(): PowerFeatureNativeInterface {
    return Preconditions.checkNotNull(
        RealHardwareCardreadersModule.Companion.powerFeatureNative(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
