package com.squareup.server.tenders

import com.squareup.api.ServiceCreator
import com.squareup.server.bills.BillCreationService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for the BillCreationService binding: get() draws a ServiceCreator from its
 * provider and passes it to ReleaseBillsTenderServicesLoggedInModule, and the companion offers
 * static create and provide entry points.
 */
class ReleaseBillsTenderServicesLoggedInModule_ProvideBillCreationServiceFactory(private val serviceCreatorProvider: Provider<ServiceCreator>) : Factory<BillCreationService> {

  override fun get(): BillCreationService {
    // No caching in the factory; each call asks the module to create the service again.
    return provideBillCreationService(serviceCreatorProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ReleaseBillsTenderServicesLoggedInModule_ProvideBillCreationServiceFactory {
      return ReleaseBillsTenderServicesLoggedInModule_ProvideBillCreationServiceFactory(serviceCreatorProvider)
    }

    @JvmStatic
    fun provideBillCreationService(serviceCreator: ServiceCreator): BillCreationService {
      // Fails with this message if the module returns null, as the binding is non-nullable.
      return Preconditions.checkNotNull(ReleaseBillsTenderServicesLoggedInModule.provideBillCreationService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
