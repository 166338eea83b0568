/*
 * Dagger factory for the Crashnado binding. get resolves the application and crash reporter
 * providers and hands them to the module's provideCrashnado.
 */
package com.squareup.cardreader.loader

import android.app.Application
import com.squareup.crashnado.Crashnado
import com.squareup.crashnado.CrashnadoReporter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class RelinkerLibraryLoaderModule_ProvideCrashnadoFactory(
    private val applicationProvider: Provider<Application>,
    private val crashReporterProvider: Provider<CrashnadoReporter>
) : Factory<Crashnado> {

  /**
   * Nothing is cached here, so each call yields a new RealCrashnado from the module.
   */
  override fun get(): Crashnado {
    return provideCrashnado(applicationProvider.get(), crashReporterProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        applicationProvider: Provider<Application>,
        crashReporterProvider: Provider<CrashnadoReporter>
    ) = RelinkerLibraryLoaderModule_ProvideCrashnadoFactory(applicationProvider, crashReporterProvider)

    @JvmStatic
    fun provideCrashnado(application: Application, reporter: CrashnadoReporter): Crashnado {
      // Throws with this message instead of returning null when the module result is null.
      return Preconditions.checkNotNull(RelinkerLibraryLoaderModule.provideCrashnado(application, reporter),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
