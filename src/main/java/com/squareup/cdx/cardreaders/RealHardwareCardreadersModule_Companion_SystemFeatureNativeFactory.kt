/*
 * Provides the system feature native interface to Dagger by forwarding to the module companion
 * method and refusing a null result.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.SystemFeatureNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealHardwareCardreadersModule_Companion_SystemFeatureNativeFactory : Factory<SystemFeatureNativeInterface> {
  /**
   * Routes through the static method, so the null check below applies on this path too.
   */
  override fun get(): SystemFeatureNativeInterface {
    return systemFeatureNative()
  }

  @JvmStatic
  fun create(): RealHardwareCardreadersModule_Companion_SystemFeatureNativeFactory {
    return this
  }

  @JvmStatic
  fun systemFeatureNative(): SystemFeatureNativeInterface {
    return Preconditions.checkNotNull(
        RealHardwareCardreadersModule.Companion.systemFeatureNative(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
