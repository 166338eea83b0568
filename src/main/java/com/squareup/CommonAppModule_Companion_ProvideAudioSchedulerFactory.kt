package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions

import io.reactivex.Scheduler

import kotlin.jvm.JvmStatic

/**
 * Stateless singleton factory, so create() returns this same object every time.
 */
object CommonAppModule_Companion_ProvideAudioSchedulerFactory : Factory<Scheduler> {
  override fun get(): Scheduler {
    return provideAudioScheduler()
  }

  @JvmStatic
  fun create(): CommonAppModule_Companion_ProvideAudioSchedulerFactory {
    return this
  }

  @JvmStatic
  fun provideAudioScheduler(): Scheduler {
    // Turns a null Scheduler into an immediate NullPointerException.
    return Preconditions.checkNotNull(CommonAppModule.provideAudioScheduler(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
