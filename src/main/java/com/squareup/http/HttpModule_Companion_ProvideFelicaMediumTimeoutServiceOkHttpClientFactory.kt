/*
 * Adapts HttpModule.provideFelicaMediumTimeoutServiceOkHttpClient to Dagger's Factory interface.
 * The input client comes from clientProvider, and get() returns the module method's result.
 */
package com.squareup.http

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class HttpModule_Companion_ProvideFelicaMediumTimeoutServiceOkHttpClientFactory(
  private val clientProvider: Provider<OkHttpClient>
) : Factory<OkHttpClient> {
  override fun `get`(): OkHttpClient =
      provideFelicaMediumTimeoutServiceOkHttpClient(clientProvider.get())

  companion object {
    @JvmStatic
    fun create(clientProvider: Provider<OkHttpClient>):
        HttpModule_Companion_ProvideFelicaMediumTimeoutServiceOkHttpClientFactory = HttpModule_Companion_ProvideFelicaMediumTimeoutServiceOkHttpClientFactory(clientProvider)

    @JvmStatic
    fun provideFelicaMediumTimeoutServiceOkHttpClient(client: OkHttpClient): OkHttpClient =
        Preconditions.checkNotNull(HttpModule.provideFelicaMediumTimeoutServiceOkHttpClient(client), "Cannot return null from a non-@Nullable @Provides method")
  }
}
