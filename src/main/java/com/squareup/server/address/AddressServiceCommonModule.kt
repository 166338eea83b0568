/*
 * Builds one AddressService per app scope from the authenticated Retrofit service creator. The
 * RealService qualifier lets a separate binding module expose it.
 */
package com.squareup.server.address

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object AddressServiceCommonModule {

  @Provides
  @SingleIn(AppScope::class)
  @RealService
  fun provideAddressService(@RetrofitAuthenticated serviceCreator: ServiceCreator): AddressService {
    return serviceCreator.create(AddressService::class.java)
  }
}
