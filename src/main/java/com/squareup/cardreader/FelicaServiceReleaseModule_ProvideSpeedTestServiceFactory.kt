/*
 * Provides FelicaSpeedTestService through Dagger. get() pulls a ServiceCreator from param0 on each
 * call and hands it to provideSpeedTestService, a static path that can also be called without a
 * factory instance.
 */
package com.squareup.cardreader

import com.squareup.api.ServiceCreator
import com.squareup.cardreader.felica.FelicaSpeedTestService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FelicaServiceReleaseModule_ProvideSpeedTestServiceFactory(
  private val param0: Provider<ServiceCreator>
) : Factory<FelicaSpeedTestService> {
  override fun get(): FelicaSpeedTestService {
    return provideSpeedTestService(param0.get())
  }

  companion object {
    @JvmStatic fun create(param0: Provider<ServiceCreator>):
        FelicaServiceReleaseModule_ProvideSpeedTestServiceFactory {
      return FelicaServiceReleaseModule_ProvideSpeedTestServiceFactory(param0)
    }

    @JvmStatic fun provideSpeedTestService(param0: ServiceCreator): FelicaSpeedTestService {
      // A null from the module method is rejected with a NullPointerException carrying the
      // non-@Nullable message.
      return Preconditions.checkNotNull(FelicaServiceReleaseModule.provideSpeedTestService(param0),
              "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
