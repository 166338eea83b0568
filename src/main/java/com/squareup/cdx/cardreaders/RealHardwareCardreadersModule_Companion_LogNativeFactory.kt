/*
 * Provides the log native interface through Dagger's Factory contract; each get() calls the module
 * companion method anew and this object keeps no instance of its own.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.LogNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealHardwareCardreadersModule_Companion_LogNativeFactory : Factory<LogNativeInterface> {
  override fun get(): LogNativeInterface {
    return logNative()
  }

  @JvmStatic
  fun create(): RealHardwareCardreadersModule_Companion_LogNativeFactory {
    return this
  }

  @JvmStatic
  fun logNative(): LogNativeInterface {
    // A null return throws a NullPointerException here.
    return Preconditions.checkNotNull(
        RealHardwareCardreadersModule.Companion.logNative(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
