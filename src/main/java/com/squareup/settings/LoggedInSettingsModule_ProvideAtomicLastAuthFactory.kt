/*
 * Builds the AtomicSyncedValue that holds RealDanglingAuth.AuthorizationInfo from a Gson and a
 * File supplied by injected providers. Callers get an instance through create(), then each get()
 * pulls values from both providers and defers to the static provideAtomicLastAuth.
 */
package com.squareup.settings

import com.google.gson.Gson
import com.squareup.payment.RealDanglingAuth
import com.squareup.persistent.AtomicSyncedValue
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider

class LoggedInSettingsModule_ProvideAtomicLastAuthFactory(
  private val param0: Provider<Gson>,
  private val param1: Provider<File>
) : Factory<AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo>> {
  override fun get(): AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo> {
    // Arguments are evaluated left to right, so the Gson provider is queried before the File
    // provider. Nothing is cached here between calls.
    return provideAtomicLastAuth(
        param0.get(), param1.get())
  }

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<Gson>,
      param1: Provider<File>
    ): LoggedInSettingsModule_ProvideAtomicLastAuthFactory {
      return LoggedInSettingsModule_ProvideAtomicLastAuthFactory(param0, param1)
    }

    @JvmStatic
    fun provideAtomicLastAuth(
      param0: Gson,
      param1: File
    ): AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo> {
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideAtomicLastAuth(param0, param1),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
