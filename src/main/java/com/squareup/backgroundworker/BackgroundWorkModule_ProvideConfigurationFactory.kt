/*
 * Dagger factory for BackgroundWorkModule.provideConfiguration. On each get(), it takes a
 * DelegatingBackgroundWorkerFactory from its provider and passes it to the static
 * provideConfiguration, which calls the module and rejects a null result.
 */
package com.squareup.backgroundworker

import androidx.work.Configuration
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BackgroundWorkModule_ProvideConfigurationFactory(
  private val delegatingWorkerFactoryProvider: Provider<DelegatingBackgroundWorkerFactory>
) : Factory<Configuration> {
  override fun get(): Configuration =
    provideConfiguration(delegatingWorkerFactoryProvider.get())

  companion object {
    @JvmStatic
    fun create(delegatingWorkerFactoryProvider: Provider<DelegatingBackgroundWorkerFactory>):
      BackgroundWorkModule_ProvideConfigurationFactory {
      return BackgroundWorkModule_ProvideConfigurationFactory(
          delegatingWorkerFactoryProvider)
    }

    @JvmStatic
    fun provideConfiguration(delegatingWorkerFactory: DelegatingBackgroundWorkerFactory):
      Configuration {
      // checkNotNull throws with this message if the module returns null, because the @Provides
      // method is not marked @Nullable.
      return Preconditions.checkNotNull(BackgroundWorkModule.provideConfiguration(
          delegatingWorkerFactory),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
