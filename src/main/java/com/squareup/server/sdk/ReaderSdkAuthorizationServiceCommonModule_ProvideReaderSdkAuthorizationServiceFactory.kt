package com.squareup.server.sdk

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReaderSdkAuthorizationServiceCommonModule_ProvideReaderSdkAuthorizationServiceFactory(
  private val param0: Provider<ServiceCreator>,
) : Factory<ReaderSdkAuthorizationService> {

  /**
   * Every get calls the module again. This factory caches nothing itself.
   */
  override fun get(): ReaderSdkAuthorizationService {
    return provideReaderSdkAuthorizationService(param0.get())
  }

  companion object {
    @JvmStatic
    fun provideReaderSdkAuthorizationService(param0: ServiceCreator): ReaderSdkAuthorizationService {
      // A null from a non-nullable provider fails right here with this message instead of being
      // injected.
      return Preconditions.checkNotNull(
          ReaderSdkAuthorizationServiceCommonModule.provideReaderSdkAuthorizationService(param0),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }

    @JvmStatic
    fun create(param0: Provider<ServiceCreator>): ReaderSdkAuthorizationServiceCommonModule_ProvideReaderSdkAuthorizationServiceFactory {
      return ReaderSdkAuthorizationServiceCommonModule_ProvideReaderSdkAuthorizationServiceFactory(param0)
    }
  }
}
