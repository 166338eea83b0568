package com.squareup.server.tenders

import com.squareup.api.ServiceCreator
import com.squareup.server.bills.BillListService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for the BillListService binding: get() reads a ServiceCreator from the injected
 * provider and forwards it to ReleaseBillsTenderServicesLoggedInModule, with static helpers for
 * building the factory or calling the provider directly.
 */
class ReleaseBillsTenderServicesLoggedInModule_ProvideBillListServiceFactory(private val serviceCreatorProvider: Provider<ServiceCreator>) : Factory<BillListService> {

  override fun get(): BillListService {
    // Every call re-fetches the creator and re-enters the module method; the factory keeps
    // nothing.
    return provideBillListService(serviceCreatorProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ReleaseBillsTenderServicesLoggedInModule_ProvideBillListServiceFactory {
      return ReleaseBillsTenderServicesLoggedInModule_ProvideBillListServiceFactory(serviceCreatorProvider)
    }

    @JvmStatic
    fun provideBillListService(serviceCreator: ServiceCreator): BillListService {
      // A null result from the module throws here with this message.
      return Preconditions.checkNotNull(ReleaseBillsTenderServicesLoggedInModule.provideBillListService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
