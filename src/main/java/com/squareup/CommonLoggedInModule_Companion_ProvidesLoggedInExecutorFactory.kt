/*
 * Exposes the logged-in StoppableSerialExecutor to Dagger through a singleton object factory:
 * create() returns the object itself, and get() calls the module's parameterless provider each
 * time, throwing NullPointerException if it returns null.
 */
package com.squareup

import com.squareup.thread.executor.StoppableSerialExecutor
import dagger.internal.Factory
import dagger.internal.Preconditions

public object CommonLoggedInModule_Companion_ProvidesLoggedInExecutorFactory : Factory<StoppableSerialExecutor> {
  public override fun `get`(): StoppableSerialExecutor = providesLoggedInExecutor()

  @JvmStatic
  public fun create(): CommonLoggedInModule_Companion_ProvidesLoggedInExecutorFactory = this

  @JvmStatic
  public fun providesLoggedInExecutor(): StoppableSerialExecutor =
      Preconditions.checkNotNull(CommonLoggedInModule.Companion.providesLoggedInExecutor(),
      "Cannot return null from a non-@Nullable @Provides method")
}
