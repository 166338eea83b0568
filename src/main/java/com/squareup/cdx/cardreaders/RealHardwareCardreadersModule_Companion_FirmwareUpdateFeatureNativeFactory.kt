/*
 * Hands Dagger the firmware update native interface: get() and the static
 * firmwareUpdateFeatureNative() both end in the module companion's provider method, and a null
 * result fails there instead of reaching an injection site.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealHardwareCardreadersModule_Companion_FirmwareUpdateFeatureNativeFactory :
    Factory<FirmwareUpdateFeatureNativeInterface> {
  override fun get(): FirmwareUpdateFeatureNativeInterface {
    return firmwareUpdateFeatureNative()
  }

  /**
   * There are no inputs, so the singleton object itself serves as the factory.
   */
  @JvmStatic
  fun create(): RealHardwareCardreadersModule_Companion_FirmwareUpdateFeatureNativeFactory {
    return this
  }

  @JvmStatic
  fun firmwareUpdateFeatureNative(): FirmwareUpdateFeatureNativeInterface {
    return Preconditions.checkNotNull(
        RealHardwareCardreadersModule.Companion.firmwareUpdateFeatureNative(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
