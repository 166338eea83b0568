/*
 * Stateless singleton Dagger factory for the empty WorkerFactory set. create() returns the object
 * itself, and get() returns the module's set, failing through checkNotNull if that set is null.
 */
package com.squareup.backgroundworker

import androidx.work.WorkerFactory
import dagger.internal.Factory
import dagger.internal.Preconditions

object BackgroundWorkModule_ProvideEmptyStarterSetFactory : Factory<Set<WorkerFactory>> {
  override fun get(): Set<WorkerFactory> = provideEmptyStarterSet()

  @JvmStatic
  fun create(): BackgroundWorkModule_ProvideEmptyStarterSetFactory = this

  @JvmStatic
  fun provideEmptyStarterSet(): Set<WorkerFactory> {
    return Preconditions.checkNotNull(BackgroundWorkModule.provideEmptyStarterSet(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
