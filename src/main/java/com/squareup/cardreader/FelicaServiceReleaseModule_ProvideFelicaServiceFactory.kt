/*
 * Builds the FelicaShortTimeoutService binding. get() asks param0 for a ServiceCreator each time
 * and routes it through provideFelicaService, whose return type is FelicaShortTimeoutService.
 */
package com.squareup.cardreader

import com.squareup.api.ServiceCreator
import com.squareup.cardreader.felica.FelicaShortTimeoutService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FelicaServiceReleaseModule_ProvideFelicaServiceFactory(
  private val param0: Provider<ServiceCreator>
) : Factory<FelicaShortTimeoutService> {
  override fun get(): FelicaShortTimeoutService {
    return provideFelicaService(param0.get())
  }

  companion object {
    @JvmStatic fun create(param0: Provider<ServiceCreator>):
        FelicaServiceReleaseModule_ProvideFelicaServiceFactory {
      return FelicaServiceReleaseModule_ProvideFelicaServiceFactory(param0)
    }

    @JvmStatic fun provideFelicaService(param0: ServiceCreator): FelicaShortTimeoutService {
      // A null from FelicaServiceReleaseModule.provideFelicaService fails here with a
      // NullPointerException rather than reaching callers.
      return Preconditions.checkNotNull(FelicaServiceReleaseModule.provideFelicaService(param0),
              "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
