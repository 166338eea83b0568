package com.squareup.server.tenders

import com.squareup.api.ServiceCreator
import com.squareup.server.papersignature.PaperSignatureBatchService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Dagger factory for the PaperSignatureBatchService binding: get() pulls a ServiceCreator from the
 * injected provider and hands it to ReleaseBillsTenderServicesLoggedInModule, and the static
 * helpers create the factory or run the provider without an instance.
 */
class ReleaseBillsTenderServicesLoggedInModule_ProvidePaperSignatureBatchServiceFactory(private val serviceCreatorProvider: Provider<ServiceCreator>) : Factory<PaperSignatureBatchService> {

  override fun get(): PaperSignatureBatchService {
    // Nothing is kept between calls; each one fetches the creator again and reaches the module
    // method.
    return providePaperSignatureBatchService(serviceCreatorProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ReleaseBillsTenderServicesLoggedInModule_ProvidePaperSignatureBatchServiceFactory {
      return ReleaseBillsTenderServicesLoggedInModule_ProvidePaperSignatureBatchServiceFactory(serviceCreatorProvider)
    }

    @JvmStatic
    fun providePaperSignatureBatchService(serviceCreator: ServiceCreator): PaperSignatureBatchService {
      // If the module method yields null, this check throws with the given message, since the
      // provider is non-nullable.
      return Preconditions.checkNotNull(ReleaseBillsTenderServicesLoggedInModule.providePaperSignatureBatchService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
