/*
 * Supplies the user interaction native interface to Dagger through
 * userInteractionnFeatureNative(), which calls the module companion method of the same name and
 * turns a null result into a NullPointerException.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealHardwareCardreadersModule_Companion_UserInteractionnFeatureNativeFactory :
    Factory<UserInteractionFeatureNativeInterface> {
  override fun get(): UserInteractionFeatureNativeInterface {
    return userInteractionnFeatureNative()
  }

  /**
   * The object has no dependencies, so it is its own factory.
   */
  @JvmStatic
  fun create(): RealHardwareCardreadersModule_Companion_UserInteractionnFeatureNativeFactory {
    return this
  }

  @JvmStatic
  fun userInteractionnFeatureNative(): UserInteractionFeatureNativeInterface {
    return Preconditions.checkNotNull(
        RealHardwareCardreadersModule.Companion.userInteractionnFeatureNative(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
