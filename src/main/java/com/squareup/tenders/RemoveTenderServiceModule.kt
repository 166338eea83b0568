/*
 * Dagger module that provides RemoveTenderService, built by the authenticated ServiceCreator and
 * qualified as the real service.
 */
package com.squareup.tenders

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator

import dagger.Module
import dagger.Provides

@Module
object RemoveTenderServiceModule {

  @RealService
  @Provides
  fun provideRemoveTendersService(@RetrofitAuthenticated serviceCreator: ServiceCreator): RemoveTenderService =
    serviceCreator.create(RemoveTenderService::class.java)
}
