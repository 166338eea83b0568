/*
 * Produces PrintJobQueue instances by resolving the application, file and Gson providers on each
 * get call and passing them, in that order, to RegisterPrintModule.provideSqlitePrintJobQueue. The
 * module method takes the File under @UserDirectory and the Gson under @Register, but this class
 * holds them unqualified, so the matching providers must be handed to create.
 */
package com.squareup.print

import android.app.Application
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RegisterPrintModule_Companion_ProvideSqlitePrintJobQueueFactory(
  private val applicationProvider: Provider<Application>,
  private val fileProvider: Provider<File>,
  private val gsonProvider: Provider<Gson>
) : Factory<PrintJobQueue> {
  override fun `get`(): PrintJobQueue = provideSqlitePrintJobQueue(applicationProvider.get(),
      fileProvider.get(), gsonProvider.get())

  companion object {
    @JvmStatic
    fun create(
      applicationProvider: Provider<Application>,
      fileProvider: Provider<File>,
      gsonProvider: Provider<Gson>
    ): RegisterPrintModule_Companion_ProvideSqlitePrintJobQueueFactory =
        RegisterPrintModule_Companion_ProvideSqlitePrintJobQueueFactory(applicationProvider,
        fileProvider, gsonProvider)

    // A null result from the module throws with the message instead of being returned.
    @JvmStatic
    fun provideSqlitePrintJobQueue(
      application: Application,
      file: File,
      gson: Gson
    ): PrintJobQueue =
        Preconditions.checkNotNull(RegisterPrintModule.provideSqlitePrintJobQueue(application, file, gson),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
