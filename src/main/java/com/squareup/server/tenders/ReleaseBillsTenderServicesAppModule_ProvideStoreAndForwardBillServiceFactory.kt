/*
 * Dagger factory for the app-scoped StoreAndForwardBillService: get() takes a ServiceCreator from
 * the injected provider and delegates to ReleaseBillsTenderServicesAppModule, while the static
 * create and provide helpers work without a factory instance.
 */
package com.squareup.server.tenders

import com.squareup.api.ServiceCreator
import com.squareup.server.bills.StoreAndForwardBillService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReleaseBillsTenderServicesAppModule_ProvideStoreAndForwardBillServiceFactory(private val serviceCreatorProvider: Provider<ServiceCreator>) : Factory<StoreAndForwardBillService> {

  override fun get(): StoreAndForwardBillService {
    // The factory holds no instance itself; each call reaches the module method again.
    return provideStoreAndForwardBillService(serviceCreatorProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ReleaseBillsTenderServicesAppModule_ProvideStoreAndForwardBillServiceFactory {
      return ReleaseBillsTenderServicesAppModule_ProvideStoreAndForwardBillServiceFactory(serviceCreatorProvider)
    }

    @JvmStatic
    fun provideStoreAndForwardBillService(serviceCreator: ServiceCreator): StoreAndForwardBillService {
      // A null from the module method fails here with this message, because the provider is not
      // marked nullable.
      return Preconditions.checkNotNull(ReleaseBillsTenderServicesAppModule.provideStoreAndForwardBillService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
