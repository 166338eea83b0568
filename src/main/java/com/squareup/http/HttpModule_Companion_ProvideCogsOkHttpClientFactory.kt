/*
 * Wraps HttpModule.provideCogsOkHttpClient so Dagger can obtain its OkHttpClient. get() asks the
 * upstream provider for a client and passes it through, and the companion offers static entry
 * points.
 */
package com.squareup.http

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class HttpModule_Companion_ProvideCogsOkHttpClientFactory(
  private val clientProvider: Provider<OkHttpClient>
) : Factory<OkHttpClient> {
  override fun `get`(): OkHttpClient = provideCogsOkHttpClient(clientProvider.get())

  companion object {
    @JvmStatic
    fun create(clientProvider: Provider<OkHttpClient>):
        HttpModule_Companion_ProvideCogsOkHttpClientFactory = HttpModule_Companion_ProvideCogsOkHttpClientFactory(clientProvider)

    @JvmStatic
    fun provideCogsOkHttpClient(client: OkHttpClient): OkHttpClient =
        Preconditions.checkNotNull(HttpModule.provideCogsOkHttpClient(client), "Cannot return null from a non-@Nullable @Provides method")
  }
}
