/*
 * Supplies an AtomicSyncedValue<String> for the Miryo transaction id by handing a Gson and a File
 * from the injected providers to LoggedInSettingsModule.provideMiryoTransactionId. The factory
 * keeps no value of its own, so every get() call resolves both providers and invokes the module
 * again.
 */
package com.squareup.settings

import com.google.gson.Gson
import com.squareup.persistent.AtomicSyncedValue
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class LoggedInSettingsModule_ProvideMiryoTransactionIdFactory(
  private val gsonProvider: Provider<Gson>,
  private val fileProvider: Provider<File>
) : Factory<AtomicSyncedValue<String>> {
  override fun get(): AtomicSyncedValue<String> = provideMiryoTransactionId(gsonProvider.get(), fileProvider.get())

  companion object {
    @JvmStatic
    fun create(
      gsonProvider: Provider<Gson>,
      fileProvider: Provider<File>
    ): LoggedInSettingsModule_ProvideMiryoTransactionIdFactory {
      return LoggedInSettingsModule_ProvideMiryoTransactionIdFactory(gsonProvider, fileProvider)
    }

    @JvmStatic
    fun provideMiryoTransactionId(gson: Gson, file: File): AtomicSyncedValue<String> {
      // If the module returns null, a NullPointerException with this message is thrown, so the
      // declared non-null result always holds.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideMiryoTransactionId(gson, file),
          "Cannot return null from a non-@Nullable @Provides method"
        )
    }
  }
}
