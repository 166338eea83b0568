/*
 * Supplies an OkHttpClient.Builder to Dagger by taking the Application and the interceptor set
 * from their providers and passing them to HttpReleaseModule.provideOkHttpClientBuilder. The
 * static helper wraps that module call in a null check, so a null builder throws instead of
 * reaching callers.
 */
package com.squareup.http

import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class HttpReleaseModule_ProvideOkHttpClientBuilderFactory(
  private val applicationProvider: Provider<Application>,
  private val interceptorsProvider: Provider<Set<@JvmSuppressWildcards Interceptor>>
) : Factory<OkHttpClient.Builder> {
  /**
   * Both providers are asked again on each call, so whether the values are shared depends on those
   * providers and not on this factory.
   */
  override fun `get`(): OkHttpClient.Builder =
      provideOkHttpClientBuilder(applicationProvider.get(), interceptorsProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      applicationProvider: Provider<Application>,
      interceptorsProvider: Provider<Set<@JvmSuppressWildcards Interceptor>>
    ): HttpReleaseModule_ProvideOkHttpClientBuilderFactory =
        HttpReleaseModule_ProvideOkHttpClientBuilderFactory(applicationProvider,
            interceptorsProvider)

    @JvmStatic
    public fun provideOkHttpClientBuilder(application: Application,
        interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient.Builder =
        Preconditions.checkNotNull(HttpReleaseModule.provideOkHttpClientBuilder(application, interceptors),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
