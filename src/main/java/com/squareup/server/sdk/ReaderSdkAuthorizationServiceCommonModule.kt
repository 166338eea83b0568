/*
 * Dagger module that gives the app scope a single ReaderSdkAuthorizationService, built by the
 * service creator qualified @RetrofitConnect rather than by the authenticated one.
 */
package com.squareup.server.sdk

import com.squareup.api.RetrofitConnect
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object ReaderSdkAuthorizationServiceCommonModule {

  @Provides
  @SingleIn(AppScope::class)
  fun provideReaderSdkAuthorizationService(
    @RetrofitConnect serviceCreator: ServiceCreator
  ): ReaderSdkAuthorizationService {
    return serviceCreator.create(ReaderSdkAuthorizationService::class.java)
  }
}
