/*
 * Hands Dagger the timer native interface by forwarding each get() to the module companion method;
 * the object keeps no instance of its own.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.TimerNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions

object RealHardwareCardreadersModule_Companion_TimerNativeFactory : Factory<TimerNativeInterface> {
  override fun get(): TimerNativeInterface {
    return timerNative()
  }

  @JvmStatic
  fun create(): RealHardwareCardreadersModule_Companion_TimerNativeFactory {
    return this
  }

  @JvmStatic
  fun timerNative(): TimerNativeInterface {
    // Null from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(
        RealHardwareCardreadersModule.Companion.timerNative(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
