/*
 * Dagger factory for FelicaLongTimeoutService. Each get() reads a fresh ServiceCreator from param0
 * and passes it through the static provideFelicaLongTimeoutService, so this class caches nothing.
 */
package com.squareup.cardreader

import com.squareup.api.ServiceCreator
import com.squareup.cardreader.felica.FelicaLongTimeoutService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FelicaServiceReleaseModule_ProvideFelicaLongTimeoutServiceFactory(
  private val param0: Provider<ServiceCreator>
) : Factory<FelicaLongTimeoutService> {
  override fun get(): FelicaLongTimeoutService {
    return provideFelicaLongTimeoutService(param0.get())
  }

  companion object {
    @JvmStatic fun create(param0: Provider<ServiceCreator>):
        FelicaServiceReleaseModule_ProvideFelicaLongTimeoutServiceFactory {
      return FelicaServiceReleaseModule_ProvideFelicaLongTimeoutServiceFactory(param0)
    }

    @JvmStatic fun provideFelicaLongTimeoutService(param0: ServiceCreator):
        FelicaLongTimeoutService {
      // Delegates to FelicaServiceReleaseModule, and a null result becomes a NullPointerException
      // carrying the message below, since the binding is non-nullable.
      return Preconditions.checkNotNull(FelicaServiceReleaseModule.provideFelicaLongTimeoutService(param0),
              "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
