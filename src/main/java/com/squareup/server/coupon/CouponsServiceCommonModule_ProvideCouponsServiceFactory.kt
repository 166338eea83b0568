/*
 * Supplies CouponsService to Dagger: get() reads a ServiceCreator from the provider and hands it
 * to CouponsServiceCommonModule.provideCouponsService. The static helper turns a null result into
 * a NullPointerException carrying the given message.
 */
package com.squareup.server.coupon

import com.squareup.api.ServiceCreator
import com.squareup.server.coupons.CouponsService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CouponsServiceCommonModule_ProvideCouponsServiceFactory(
  private val provider: Provider<ServiceCreator>
) : Factory<CouponsService> {

  /**
   * Nothing is cached here, so each get() asks the provider again and calls the module again.
   */
  override fun get(): CouponsService {
    return provideCouponsService(provider.get())
  }

  companion object {

    @JvmStatic
    fun create(
      provider: Provider<ServiceCreator>
    ): CouponsServiceCommonModule_ProvideCouponsServiceFactory {
      return CouponsServiceCommonModule_ProvideCouponsServiceFactory(provider)
    }

    @JvmStatic
    fun provideCouponsService(serviceCreator: ServiceCreator): CouponsService {
      return Preconditions.checkNotNull(
          CouponsServiceCommonModule.provideCouponsService(serviceCreator),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
