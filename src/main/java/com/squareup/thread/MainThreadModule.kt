package com.squareup.thread

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import dagger.Module
import dagger.Provides

/** Provides the main thread's executor and its enforcer. */
@Module
object MainThreadModule {
  /** One main-thread executor for the whole app. */
  @Provides @SingleIn(AppScope::class)
  fun provideAndroidMainThread(): MainThread = AndroidMainThread.create()

  @Provides @Main
  fun provideMainThreadEnforcer(): ThreadEnforcer = AndroidMainThreadEnforcer
}
