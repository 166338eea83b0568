/*
 * Builds a ThreadEnforcer for the audio HandlerThread. get() fetches the thread from the injected
 * provider and passes it to CommonAppModule.provideAudioThreadEnforcer through the static helper,
 * which throws NullPointerException if the module returns null.
 */
package com.squareup

import android.os.HandlerThread

import com.squareup.thread.enforcer.ThreadEnforcer

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class CommonAppModule_Companion_ProvideAudioThreadEnforcerFactory(
  private val handlerThreadProvider: Provider<HandlerThread>
) : Factory<ThreadEnforcer> {
  override fun get(): ThreadEnforcer {
    return provideAudioThreadEnforcer(handlerThreadProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      handlerThreadProvider: Provider<HandlerThread>
    ): CommonAppModule_Companion_ProvideAudioThreadEnforcerFactory {
      // Each call builds a new factory. Because this factory holds a provider, it cannot be a
      // shared object the way the dependency-free factories are.
      return CommonAppModule_Companion_ProvideAudioThreadEnforcerFactory(handlerThreadProvider)
    }

    @JvmStatic
    fun provideAudioThreadEnforcer(handlerThread: HandlerThread): ThreadEnforcer {
      return Preconditions.checkNotNull(CommonAppModule.provideAudioThreadEnforcer(handlerThread), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
