/*
 * Dagger Factory for the @AutoCaptureExecutor executor. Each get() calls the companion provider
 * again, so every call requests a new executor, and a null result is rejected by checkNotNull.
 */
package com.squareup

import com.squareup.thread.executor.StoppableSerialExecutor

import dagger.internal.Factory
import dagger.internal.Preconditions

public object CommonLoggedInModule_Companion_ProvideAutoCaptureExecutorFactory : Factory<StoppableSerialExecutor> {
  public override fun `get`(): StoppableSerialExecutor = provideAutoCaptureExecutor()

  @JvmStatic
  public fun create(): CommonLoggedInModule_Companion_ProvideAutoCaptureExecutorFactory = this

  @JvmStatic
  public fun provideAutoCaptureExecutor(): StoppableSerialExecutor =
      Preconditions.checkNotNull(CommonLoggedInModule.Companion.provideAutoCaptureExecutor(),
          "Cannot return null from a non-@Nullable @Provides method")
}
