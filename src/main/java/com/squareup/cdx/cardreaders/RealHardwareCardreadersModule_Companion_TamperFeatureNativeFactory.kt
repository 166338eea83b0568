/*
 * Supplies the tamper feature native interface to Dagger: get() calls the static
 * tamperFeatureNative(), which asks the module companion and rejects a null result.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.TamperFeatureNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealHardwareCardreadersModule_Companion_TamperFeatureNativeFactory : Factory<TamperFeatureNativeInterface> {
  override fun get(): TamperFeatureNativeInterface {
    return tamperFeatureNative()
  }

  @JvmStatic
  fun create(): RealHardwareCardreadersModule_Companion_TamperFeatureNativeFactory {
    return this
  }

  @JvmStatic
  fun tamperFeatureNative(): TamperFeatureNativeInterface {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        RealHardwareCardreadersModule.Companion.tamperFeatureNative(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
