/*
 * Provides the app-scoped CouponsService, created by the ServiceCreator qualified with
 * RetrofitAuthenticated; CouponsServiceReleaseModule includes this module, so release builds use
 * this service.
 */
package com.squareup.server.coupon

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.coupons.CouponsService
import dagger.Module
import dagger.Provides

@Module
object CouponsServiceCommonModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideCouponsService(@RetrofitAuthenticated serviceCreator: ServiceCreator): CouponsService =
    serviceCreator.create(CouponsService::class.java)
}
