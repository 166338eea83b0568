/*
 * Dagger module that builds the merchant profile service from the Retrofit-authenticated service
 * creator, giving one instance per app scope under the real-service qualifier.
 */
package com.squareup.merchantprofile

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object MerchantProfileServiceModule {
  @Provides @SingleIn(AppScope::class) @RealService
  fun provideMerchantProfileService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): MerchantProfileService {
    return serviceCreator.create(MerchantProfileService::class.java)
  }
}
