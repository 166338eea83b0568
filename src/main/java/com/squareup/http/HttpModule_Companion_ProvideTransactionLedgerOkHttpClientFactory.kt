/*
 * Lets Dagger supply the OkHttpClient produced by HttpModule.provideTransactionLedgerOkHttpClient,
 * feeding it the client obtained from clientProvider.
 */
package com.squareup.http

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class HttpModule_Companion_ProvideTransactionLedgerOkHttpClientFactory(
  private val clientProvider: Provider<OkHttpClient>
) : Factory<OkHttpClient> {
  override fun `get`(): OkHttpClient =
      provideTransactionLedgerOkHttpClient(clientProvider.get())

  companion object {
    @JvmStatic
    fun create(clientProvider: Provider<OkHttpClient>):
        HttpModule_Companion_ProvideTransactionLedgerOkHttpClientFactory = HttpModule_Companion_ProvideTransactionLedgerOkHttpClientFactory(clientProvider)

    // Can be called without a Factory instance when the input client is already at hand. It still
    // rejects a null result with a NullPointerException.
    @JvmStatic
    fun provideTransactionLedgerOkHttpClient(client: OkHttpClient): OkHttpClient =
        Preconditions.checkNotNull(HttpModule.provideTransactionLedgerOkHttpClient(client), "Cannot return null from a non-@Nullable @Provides method")
  }
}
