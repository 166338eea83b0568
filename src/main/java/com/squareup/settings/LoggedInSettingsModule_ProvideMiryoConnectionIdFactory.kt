/*
 * Supplies an AtomicSyncedValue<String> for the Miryo connection id by passing a Gson and a File,
 * each read from its provider, to LoggedInSettingsModule.provideMiryoConnectionId. The factory
 * stores only the two providers, so each get() call resolves both of them and calls the module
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

class LoggedInSettingsModule_ProvideMiryoConnectionIdFactory(
  private val gsonProvider: Provider<Gson>,
  private val fileProvider: Provider<File>
) : Factory<AtomicSyncedValue<String>> {
  override fun get(): AtomicSyncedValue<String> =
    provideMiryoConnectionId(gsonProvider.get(), fileProvider.get())

  companion object {
    @JvmStatic
    fun create(
      gsonProvider: Provider<Gson>,
      fileProvider: Provider<File>
    ): LoggedInSettingsModule_ProvideMiryoConnectionIdFactory {
      return LoggedInSettingsModule_ProvideMiryoConnectionIdFactory(gsonProvider, fileProvider)
    }

    @JvmStatic
    fun provideMiryoConnectionId(gson: Gson, file: File): AtomicSyncedValue<String> {
      // A null from the module throws a NullPointerException with this message instead of being
      // handed to the caller.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideMiryoConnectionId(gson, file),
          "Cannot return null from a non-@Nullable @Provides method"
        )
    }
  }
}
