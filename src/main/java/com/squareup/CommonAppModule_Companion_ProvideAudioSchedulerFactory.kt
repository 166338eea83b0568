/*
 * Turns a HandlerThread into an RxJava Scheduler. get() takes the thread from the held provider
 * and passes it to CommonAppModule.provideAudioScheduler through the static helper.
 */
package com.squareup

import android.os.HandlerThread

import dagger.internal.Factory
import dagger.internal.Preconditions

import io.reactivex.Scheduler

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class CommonAppModule_Companion_ProvideAudioSchedulerFactory(
  private val handlerThreadProvider: Provider<HandlerThread>
) : Factory<Scheduler> {
  override fun get(): Scheduler {
    // The thread is fetched on every get(), so whether calls share one thread depends on how that
    // provider is bound.
    return provideAudioScheduler(handlerThreadProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      handlerThreadProvider: Provider<HandlerThread>
    ): CommonAppModule_Companion_ProvideAudioSchedulerFactory {
      return CommonAppModule_Companion_ProvideAudioSchedulerFactory(handlerThreadProvider)
    }

    @JvmStatic
    fun provideAudioScheduler(handlerThread: HandlerThread): Scheduler {
      // A null Scheduler from the module throws NullPointerException here.
      return Preconditions.checkNotNull(CommonAppModule.provideAudioScheduler(handlerThread), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
