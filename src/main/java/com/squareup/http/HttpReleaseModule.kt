package com.squareup.http

import android.app.Application
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Bindings that should only be applied in release builds.
 * Includes [HttpModule] bindings and the release build versions of
 * other bindings.
 */
@Module(
  includes = [
    HttpModule::class
  ]
)
object HttpReleaseModule {

  @Provides fun provideOkHttpClientBuilder(
    application: Application,
    interceptors: Set<@JvmSuppressWildcards Interceptor>
  ): OkHttpClient.Builder = HttpClientBuilder.createOkHttpClient(
      application,
      interceptors
  )
}
