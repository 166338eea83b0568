/*
 * Adds the address service to the app scope. It binds the RealService-qualified instance from the
 * included common module to the unqualified AddressService type.
 */
package com.squareup.server.address

import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module(includes = [AddressServiceCommonModule::class])
@ContributesTo(AppScope::class)
abstract class AddressServiceReleaseModule {
  @Binds abstract fun bindAddressService(@RealService addressService: AddressService): AddressService
}
