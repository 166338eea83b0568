/*
 * Supplies an AtomicSyncedValue<Boolean> to Dagger by taking a Gson and a File from two providers
 * and passing them to LoggedInSettingsModule.provideAtomicBoolean. get() routes through the static
 * helper, so both entry points share the same null check.
 */
package com.squareup.settings

import com.google.gson.Gson
import com.squareup.persistent.AtomicSyncedValue
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider

class LoggedInSettingsModule_ProvideAtomicBooleanFactory(
  private val param0: Provider<Gson>,
  private val param1: Provider<File>
) : Factory<AtomicSyncedValue<Boolean>> {
  override fun get(): AtomicSyncedValue<Boolean> {
    return provideAtomicBoolean(
        param0.get(), param1.get())
  }

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<Gson>,
      param1: Provider<File>
    ): LoggedInSettingsModule_ProvideAtomicBooleanFactory {
      return LoggedInSettingsModule_ProvideAtomicBooleanFactory(param0, param1)
    }

    @JvmStatic
    fun provideAtomicBoolean(param0: Gson, param1: File): AtomicSyncedValue<Boolean> {
      // A null from the module throws NullPointerException with this message instead of reaching
      // the caller.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideAtomicBoolean(param0, param1),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
