/*
 * Supplies the event log native interface to Dagger by calling the module companion's provider
 * method and refusing a null result.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealHardwareCardreadersModule_Companion_EventlogFeatureNativeFactory : Factory<EventlogFeatureNativeInterface> {
  override fun get(): EventlogFeatureNativeInterface {
    return eventlogFeatureNative()
  }

  @JvmStatic
  fun create(): RealHardwareCardreadersModule_Companion_EventlogFeatureNativeFactory {
    return this
  }

  @JvmStatic
  fun eventlogFeatureNative(): EventlogFeatureNativeInterface {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null.
    return Preconditions.checkNotNull(
        RealHardwareCardreadersModule.Companion.eventlogFeatureNative(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
