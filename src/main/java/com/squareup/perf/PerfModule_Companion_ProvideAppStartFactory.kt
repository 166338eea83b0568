/*
 * Supplies AppStart. Each get asks the held provider for Perfs and reads appStart through
 * PerfModule.provideAppStart, and a null result is rejected with the given message.
 */
package com.squareup.perf

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class PerfModule_Companion_ProvideAppStartFactory(
  private val param0: Provider<Perfs>
) : Factory<AppStart> {
  override fun get(): AppStart = provideAppStart(param0.get())

  companion object {
    @JvmStatic
    fun provideAppStart(param0: Perfs): AppStart {
      return Preconditions.checkNotNull(PerfModule.provideAppStart(param0),
          "Cannot return null from a non-@Nullable @Provides method")
    }

    @JvmStatic
    fun create(param0: Provider<Perfs>): PerfModule_Companion_ProvideAppStartFactory {
      return PerfModule_Companion_ProvideAppStartFactory(param0)
    }
  }
}
