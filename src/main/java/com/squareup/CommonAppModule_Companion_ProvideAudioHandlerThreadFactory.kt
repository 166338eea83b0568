/*
 * Supplies the audio HandlerThread through a singleton factory with no dependencies, so create()
 * just returns the object itself.
 */
package com.squareup

import android.os.HandlerThread

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

object CommonAppModule_Companion_ProvideAudioHandlerThreadFactory : Factory<HandlerThread> {
  override fun get(): HandlerThread {
    return provideAudioHandlerThread()
  }

  @JvmStatic
  fun create(): CommonAppModule_Companion_ProvideAudioHandlerThreadFactory {
    return this
  }

  @JvmStatic
  fun provideAudioHandlerThread(): HandlerThread {
    // Each call asks CommonAppModule for the thread again. A null result throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(CommonAppModule.provideAudioHandlerThread(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
