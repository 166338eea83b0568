/*
 * Binds the service interface to its @RealService instance, on top of
 * MerchantProfileServiceModule.
 */
package com.squareup.merchantprofile

import com.squareup.api.RealService
import dagger.Binds
import dagger.Module

@Module(includes = [MerchantProfileServiceModule::class])
abstract class MerchantProfileServiceReleaseModule {
  @Binds abstract fun bindMerchantProfileService(@RealService service: MerchantProfileService): MerchantProfileService
}
