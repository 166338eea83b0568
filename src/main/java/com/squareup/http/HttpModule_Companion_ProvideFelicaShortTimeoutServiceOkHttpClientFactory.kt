/*
 * Bridges HttpModule.provideFelicaShortTimeoutServiceOkHttpClient into Dagger. get() resolves the
 * base OkHttpClient from clientProvider and returns what the module method builds from it.
 */
package com.squareup.http

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class HttpModule_Companion_ProvideFelicaShortTimeoutServiceOkHttpClientFactory(
  private val clientProvider: Provider<OkHttpClient>
) : Factory<OkHttpClient> {
  override fun `get`(): OkHttpClient = provideFelicaShortTimeoutServiceOkHttpClient(clientProvider.get())

  companion object {
    // @JvmStatic makes create callable from Java as a static method. It only stores the provider
    // and leaves every client lookup to get().
    @JvmStatic
    fun create(clientProvider: Provider<OkHttpClient>):
        HttpModule_Companion_ProvideFelicaShortTimeoutServiceOkHttpClientFactory = HttpModule_Companion_ProvideFelicaShortTimeoutServiceOkHttpClientFactory(clientProvider)

    @JvmStatic
    fun provideFelicaShortTimeoutServiceOkHttpClient(client: OkHttpClient): OkHttpClient =
        Preconditions.checkNotNull(HttpModule.provideFelicaShortTimeoutServiceOkHttpClient(client), "Cannot return null from a non-@Nullable @Provides method")
  }
}
