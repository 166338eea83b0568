/*
 * Stateless singleton factory that returns the Perfs object through PerfModule.providePerfs and
 * fails on a null result. Create returns this same object, not a new factory.
 */
package com.squareup.perf

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object PerfModule_Companion_ProvidePerfsFactory : Factory<Perfs> {
  override fun get(): Perfs = providePerfs()

  @JvmStatic
  fun providePerfs(): Perfs {
    return Preconditions.checkNotNull(PerfModule.providePerfs(), "Cannot return null from a non-@Nullable @Provides method")
  }

  @JvmStatic
  fun create(): PerfModule_Companion_ProvidePerfsFactory {
    return this
  }
}
