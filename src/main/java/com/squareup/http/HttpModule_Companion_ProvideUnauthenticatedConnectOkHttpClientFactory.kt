/*
 * Feeds an OkHttpClient.Builder and a ConnectVersionHeaderInterceptor, each taken from its
 * provider, to HttpModule.provideUnauthenticatedConnectOkHttpClient. get() returns the non-null
 * client that method builds.
 */
package com.squareup.http

import com.squareup.http.interceptor.ConnectVersionHeaderInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class HttpModule_Companion_ProvideUnauthenticatedConnectOkHttpClientFactory(
  private val builderProvider: Provider<OkHttpClient.Builder>,
  private val interceptorProvider: Provider<ConnectVersionHeaderInterceptor>
) : Factory<OkHttpClient> {
  override fun `get`(): OkHttpClient {
    // The builder provider is asked first and the interceptor provider second, since arguments are
    // evaluated left to right. Both are queried anew on every get().
    return provideUnauthenticatedConnectOkHttpClient(builderProvider.get(), interceptorProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(builderProvider: Provider<OkHttpClient.Builder>,
        interceptorProvider: Provider<ConnectVersionHeaderInterceptor>):
        HttpModule_Companion_ProvideUnauthenticatedConnectOkHttpClientFactory = HttpModule_Companion_ProvideUnauthenticatedConnectOkHttpClientFactory(builderProvider, interceptorProvider)

    @JvmStatic
    fun provideUnauthenticatedConnectOkHttpClient(builder: OkHttpClient.Builder,
        interceptor: ConnectVersionHeaderInterceptor): OkHttpClient =
        Preconditions.checkNotNull(HttpModule.provideUnauthenticatedConnectOkHttpClient(builder, interceptor), "Cannot return null from a non-@Nullable @Provides method")
  }
}
