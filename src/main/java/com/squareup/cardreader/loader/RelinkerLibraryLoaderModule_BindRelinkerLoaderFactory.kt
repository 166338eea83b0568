/*
 * Dagger factory for the LibraryLoader binding. get resolves the application, Crashnado and logger
 * providers and passes them to the module's bindRelinkerLoader, which null-checks the module's
 * result.
 */
package com.squareup.cardreader.loader

import android.app.Application
import com.squareup.crashnado.Crashnado
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RelinkerLibraryLoaderModule_BindRelinkerLoaderFactory(
    private val applicationProvider: Provider<Application>,
    private val crashnadoProvider: Provider<Crashnado>,
    private val loggerProvider: Provider<LibraryLoader.NativeLibraryLogger>
) : Factory<LibraryLoader> {
  /**
   * Each call asks every provider again and returns whatever the module builds, because this
   * factory caches nothing itself.
   */
  override fun get(): LibraryLoader {
    return bindRelinkerLoader(applicationProvider.get(), crashnadoProvider.get(),
        loggerProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        applicationProvider: Provider<Application>,
        crashnadoProvider: Provider<Crashnado>,
        loggerProvider: Provider<LibraryLoader.NativeLibraryLogger>
    ) = RelinkerLibraryLoaderModule_BindRelinkerLoaderFactory(applicationProvider,
        crashnadoProvider, loggerProvider)

    @JvmStatic
    fun bindRelinkerLoader(
        application: Application,
        crashnado: Crashnado,
        logger: LibraryLoader.NativeLibraryLogger
    ): LibraryLoader {
      // Throws with this message instead of returning null if the module ever yields null.
      return Preconditions.checkNotNull(
          RelinkerLibraryLoaderModule.bindRelinkerLoader(application, crashnado, logger),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
