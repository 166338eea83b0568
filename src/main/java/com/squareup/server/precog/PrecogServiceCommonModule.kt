/*
 * Dagger module that builds one PrecogService for the whole app scope from the authenticated
 * service creator and tags it @RealService, so other modules can bind it.
 */
package com.squareup.server.precog

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object PrecogServiceCommonModule {
  @Provides
  @SingleIn(AppScope::class)
  @RealService
  @JvmStatic
  fun providePrecogService(@RetrofitAuthenticated serviceCreator: ServiceCreator): PrecogService =
    serviceCreator.create(PrecogService::class.java)
}
