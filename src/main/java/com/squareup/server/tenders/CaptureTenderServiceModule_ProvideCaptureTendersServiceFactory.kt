/*
 * Dagger factory for the CaptureTenderService binding: get() pulls a ServiceCreator from its
 * provider and hands it to CaptureTenderServiceModule, and the static helpers let callers build
 * the factory or run the provider without an instance.
 */
package com.squareup.server.tenders

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CaptureTenderServiceModule_ProvideCaptureTendersServiceFactory(private val serviceCreatorProvider: Provider<ServiceCreator>) : Factory<CaptureTenderService> {

  override fun get(): CaptureTenderService {
    // Nothing is cached here; every call fetches the creator again and re-enters the module
    // method.
    return provideCaptureTendersService(serviceCreatorProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): CaptureTenderServiceModule_ProvideCaptureTendersServiceFactory {
      return CaptureTenderServiceModule_ProvideCaptureTendersServiceFactory(serviceCreatorProvider)
    }

    @JvmStatic
    fun provideCaptureTendersService(serviceCreator: ServiceCreator): CaptureTenderService {
      // Throws with this message if the module returns null, since the binding is not nullable.
      return Preconditions.checkNotNull(CaptureTenderServiceModule.provideCaptureTendersService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
