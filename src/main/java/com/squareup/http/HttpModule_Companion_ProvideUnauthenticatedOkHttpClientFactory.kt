/*
 * Hands an OkHttpClient.Builder from builderProvider to
 * HttpModule.provideUnauthenticatedOkHttpClient and returns the resulting client. Unlike the other
 * builder-based factories here, it injects no interceptor.
 */
package com.squareup.http

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class HttpModule_Companion_ProvideUnauthenticatedOkHttpClientFactory(
  private val builderProvider: Provider<OkHttpClient.Builder>
) : Factory<OkHttpClient> {
  override fun `get`(): OkHttpClient =
      provideUnauthenticatedOkHttpClient(builderProvider.get())

  companion object {
    @JvmStatic
    fun create(builderProvider: Provider<OkHttpClient.Builder>):
        HttpModule_Companion_ProvideUnauthenticatedOkHttpClientFactory = HttpModule_Companion_ProvideUnauthenticatedOkHttpClientFactory(builderProvider)

    @JvmStatic
    fun provideUnauthenticatedOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient =
        Preconditions.checkNotNull(HttpModule.provideUnauthenticatedOkHttpClient(builder), "Cannot return null from a non-@Nullable @Provides method")
  }
}
