/*
 * Supplies the real CogsService, created once per app scope by the authenticated ServiceCreator
 * and marked @RealService. @JvmStatic makes the provider a static method that Dagger can call on
 * this object.
 */
package com.squareup.cogs

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object CogsServiceCommonModule {
  @Provides
  @SingleIn(AppScope::class)
  @RealService
  @JvmStatic
  fun provideCogsService(@RetrofitAuthenticated serviceCreator: ServiceCreator): CogsService =
    serviceCreator.create(CogsService::class.java)
}
