/*
 * Dagger factory for the address service: get pulls a ServiceCreator from the provider and passes
 * it to the module's provides method. That method fails with the given message if the module
 * returns null.
 */
package com.squareup.server.address

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AddressServiceCommonModule_ProvideAddressServiceFactory(
  private val param0: Provider<ServiceCreator>,
) : Factory<AddressService> {

  override fun get(): AddressService {
    return provideAddressService(param0.get())
  }

  companion object {
    @JvmStatic
    fun provideAddressService(param0: ServiceCreator): AddressService {
      return Preconditions.checkNotNull(
          AddressServiceCommonModule.provideAddressService(param0),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }

    @JvmStatic
    fun create(param0: Provider<ServiceCreator>): AddressServiceCommonModule_ProvideAddressServiceFactory {
      // Only wraps the provider; no service is created until get is called.
      return AddressServiceCommonModule_ProvideAddressServiceFactory(param0)
    }
  }
}
