/*
 * Adapts the module's provider method to a Factory. get() asks the provider for a ServiceCreator
 * on every call and builds a service from it. This class holds no cache, so reuse depends on the
 * scoping around it.
 */
package com.squareup.instantdeposit

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class InstantDepositsServiceModule_ProvideInstantDepositsServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<InstantDepositsService> {

  override fun get(): InstantDepositsService {
    return provideInstantDepositsService(serviceCreatorProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      serviceCreatorProvider: Provider<ServiceCreator>
    ): InstantDepositsServiceModule_ProvideInstantDepositsServiceFactory {
      return InstantDepositsServiceModule_ProvideInstantDepositsServiceFactory(
          serviceCreatorProvider)
    }

    @JvmStatic
    fun provideInstantDepositsService(serviceCreator: ServiceCreator): InstantDepositsService {
      // Throws NullPointerException with this message if the module method returns null, so get()
      // never hands out null.
      return Preconditions.checkNotNull(
          InstantDepositsServiceModule.provideInstantDepositsService(serviceCreator),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
