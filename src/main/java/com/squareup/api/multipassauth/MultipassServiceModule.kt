/*
 * Dagger module that builds one app-scoped MultipassService from the authenticated ServiceCreator,
 * qualified with RealService so consumers ask for that binding explicitly.
 */
package com.squareup.api.multipassauth

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object MultipassServiceModule {
  @SingleIn(AppScope::class)
  @RealService
  @Provides
  fun provideMultipassService(
      @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): MultipassService = serviceCreator.create(MultipassService::class.java)
}
