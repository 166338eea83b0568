/*
 * Dagger factory for the merchant profile service. Each get pulls a service creator from its
 * provider and hands it to the module's provider method. The static helper checks that result and
 * throws with the given message if it is null, so callers never receive a null service.
 */
package com.squareup.merchantprofile

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MerchantProfileServiceModule_ProvideMerchantProfileServiceFactory(
  private val param0: Provider<ServiceCreator>) :
    Factory<MerchantProfileService> {
  override fun `get`(): MerchantProfileService {
    return provideMerchantProfileService(param0.`get`())
  }

  companion object {
    @JvmStatic
    fun create(param0: Provider<ServiceCreator>):
        MerchantProfileServiceModule_ProvideMerchantProfileServiceFactory {
      return MerchantProfileServiceModule_ProvideMerchantProfileServiceFactory(param0)
    }

    @JvmStatic
    fun provideMerchantProfileService(param0: ServiceCreator): MerchantProfileService =
        Preconditions.checkNotNull(MerchantProfileServiceModule.provideMerchantProfileService(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
