/*
 * Dagger factory for BackgroundWorkModule.provideWorkManager. get() takes the Application from its
 * provider, wraps the Configuration provider in DoubleCheck.lazy, and passes both to the static
 * provideWorkManager. That method calls the module and rejects a null result.
 */
package com.squareup.backgroundworker

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BackgroundWorkModule_ProvideWorkManagerFactory(
  private val applicationProvider: Provider<Application>,
  private val configurationProvider: Provider<Configuration>
) : Factory<WorkManager> {
  /**
   * DoubleCheck.lazy defers getting the Configuration until the Lazy is first read, then keeps
   * that one value.
   */
  override fun get(): WorkManager = provideWorkManager(applicationProvider.get(),
      DoubleCheck.lazy(configurationProvider))

  companion object {
    @JvmStatic
    fun create(
      applicationProvider: Provider<Application>,
      configurationProvider: Provider<Configuration>
    ): BackgroundWorkModule_ProvideWorkManagerFactory {
      return BackgroundWorkModule_ProvideWorkManagerFactory(
          applicationProvider, configurationProvider)
    }

    @JvmStatic
    fun provideWorkManager(app: Application, config: Lazy<Configuration>): WorkManager {
      return Preconditions.checkNotNull(BackgroundWorkModule.provideWorkManager(
          app,
          config),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
