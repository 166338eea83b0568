/*
 * Supplies FelicaMediumTimeoutService for injection. get() resolves param0 on every call and
 * forwards the ServiceCreator to provideFelicaMediumTimeoutService, while create() only wraps the
 * given provider.
 */
package com.squareup.cardreader

import com.squareup.api.ServiceCreator
import com.squareup.cardreader.felica.FelicaMediumTimeoutService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FelicaServiceReleaseModule_ProvideFelicaMediumTimeoutServiceFactory(
  private val param0: Provider<ServiceCreator>
) : Factory<FelicaMediumTimeoutService> {
  override fun get(): FelicaMediumTimeoutService {
    return provideFelicaMediumTimeoutService(param0.get())
  }

  companion object {
    @JvmStatic fun create(param0: Provider<ServiceCreator>):
        FelicaServiceReleaseModule_ProvideFelicaMediumTimeoutServiceFactory {
      return FelicaServiceReleaseModule_ProvideFelicaMediumTimeoutServiceFactory(param0)
    }

    @JvmStatic fun provideFelicaMediumTimeoutService(param0: ServiceCreator):
        FelicaMediumTimeoutService {
      // Preconditions.checkNotNull checks the module method's result and throws a
      // NullPointerException with this message instead of handing null to a non-nullable
      // dependency.
      return Preconditions.checkNotNull(FelicaServiceReleaseModule.provideFelicaMediumTimeoutService(param0),
              "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
