/*
 * Dagger factory for the loyalty service: get takes a ServiceCreator from param0 and passes it to
 * provideLoyaltyService, which calls the module and fails on null.
 */
package com.squareup.server.loyalty

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoyaltyServiceCommonModule_ProvideLoyaltyServiceFactory(
  private val param0: Provider<ServiceCreator>,
) : Factory<LoyaltyService> {

  override fun get(): LoyaltyService = provideLoyaltyService(param0.get())

  companion object {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    @JvmStatic
    fun provideLoyaltyService(param0: ServiceCreator): LoyaltyService =
      Preconditions.checkNotNull(
          LoyaltyServiceCommonModule.provideLoyaltyService(param0),
          "Cannot return null from a non-@Nullable @Provides method"
      )

    @JvmStatic
    fun create(param0: Provider<ServiceCreator>): LoyaltyServiceCommonModule_ProvideLoyaltyServiceFactory =
      LoyaltyServiceCommonModule_ProvideLoyaltyServiceFactory(param0)
  }
}
