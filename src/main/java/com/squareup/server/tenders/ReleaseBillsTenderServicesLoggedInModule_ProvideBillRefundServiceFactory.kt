package com.squareup.server.tenders

import com.squareup.api.ServiceCreator
import com.squareup.server.payment.BillRefundService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for the BillRefundService binding: get() obtains a ServiceCreator from its
 * provider and delegates to ReleaseBillsTenderServicesLoggedInModule, while the companion exposes
 * static create and provide functions usable without an instance.
 */
class ReleaseBillsTenderServicesLoggedInModule_ProvideBillRefundServiceFactory(private val serviceCreatorProvider: Provider<ServiceCreator>) : Factory<BillRefundService> {

  override fun get(): BillRefundService {
    // The factory stores no service; each call goes back through the module method.
    return provideBillRefundService(serviceCreatorProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ReleaseBillsTenderServicesLoggedInModule_ProvideBillRefundServiceFactory {
      return ReleaseBillsTenderServicesLoggedInModule_ProvideBillRefundServiceFactory(serviceCreatorProvider)
    }

    @JvmStatic
    fun provideBillRefundService(serviceCreator: ServiceCreator): BillRefundService {
      // Throws with this message when the module returns null, because the binding is not
      // nullable.
      return Preconditions.checkNotNull(ReleaseBillsTenderServicesLoggedInModule.provideBillRefundService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
