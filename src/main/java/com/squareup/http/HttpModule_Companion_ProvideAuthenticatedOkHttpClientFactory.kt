/*
 * Supplies the OkHttpClient built by HttpModule.provideAuthenticatedOkHttpClient. get() pulls an
 * OkHttpClient.Builder and an AuthHttpInterceptor from their providers, passes both to that method
 * and requires a non-null result.
 */
package com.squareup.http

import com.squareup.http.interceptor.AuthHttpInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class HttpModule_Companion_ProvideAuthenticatedOkHttpClientFactory(
  private val builderProvider: Provider<OkHttpClient.Builder>,
  private val interceptorProvider: Provider<AuthHttpInterceptor>
) : Factory<OkHttpClient> {
  override fun `get`(): OkHttpClient {
    // Kotlin evaluates arguments left to right, so the builder provider is asked before the
    // interceptor provider. Nothing here keeps the client between calls.
    return provideAuthenticatedOkHttpClient(builderProvider.get(), interceptorProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(builderProvider: Provider<OkHttpClient.Builder>,
        interceptorProvider: Provider<AuthHttpInterceptor>):
        HttpModule_Companion_ProvideAuthenticatedOkHttpClientFactory = HttpModule_Companion_ProvideAuthenticatedOkHttpClientFactory(builderProvider, interceptorProvider)

    @JvmStatic
    fun provideAuthenticatedOkHttpClient(builder: OkHttpClient.Builder,
        interceptor: AuthHttpInterceptor): OkHttpClient =
        Preconditions.checkNotNull(HttpModule.provideAuthenticatedOkHttpClient(builder, interceptor), "Cannot return null from a non-@Nullable @Provides method")
  }
}
