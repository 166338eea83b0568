/*
 * Binds the download manager and headers implementations and builds app-scoped OkHttpClient
 * variants. Three clients come from an injected OkHttpClient.Builder: the unqualified one adds
 * AuthHttpInterceptor, the UnauthenticatedClient one adds nothing, and the
 * UnauthenticatedConnectClient one adds ConnectVersionHeaderInterceptor. The Cogs,
 * TransactionLedger and three Felica clients are derived from the unqualified authenticated client
 * through newBuilder. They keep its interceptors and connection pool and change only timeouts.
 */
package com.squareup.http

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.interceptor.AuthHttpInterceptor
import com.squareup.http.interceptor.ConnectVersionHeaderInterceptor
import com.squareup.http.interceptor.RealSquareHeaders
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@Module
abstract class HttpModule {
  /**
   * Any SquareDownloadManager dependency gets AuthenticatedSquareDownloadManager, so downloads
   * carry the session header whenever a token exists.
   */
  @Binds abstract fun bindSquareDownloadManager(
    downloadManager: AuthenticatedSquareDownloadManager
  ): SquareDownloadManager

  @Binds abstract fun bindSquareHeaders(headers: RealSquareHeaders): SquareHeaders

  companion object {
    @SingleIn(AppScope::class)
    @Provides
    fun provideAuthenticatedOkHttpClient(
      builder: OkHttpClient.Builder,
      authInterceptor: AuthHttpInterceptor
    ): OkHttpClient {
      // The auth interceptor is appended after the builder's existing interceptors, so it runs
      // after them on each call.
      return builder
          .addInterceptor(authInterceptor)
          .build()
    }

    @SingleIn(AppScope::class)
    @UnauthenticatedClient
    @Provides
    fun provideUnauthenticatedOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
      return builder.build()
    }

    @SingleIn(AppScope::class)
    @UnauthenticatedConnectClient
    @Provides
    fun provideUnauthenticatedConnectOkHttpClient(
      builder: OkHttpClient.Builder,
      connectVersionHeaderInterceptor: ConnectVersionHeaderInterceptor
    ): OkHttpClient {
      return builder
          .addInterceptor(connectVersionHeaderInterceptor)
          .build()
    }

    @SingleIn(AppScope::class)
    @Cogs
    @Provides
    fun provideCogsOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient {
      // Only the read timeout changes, to 60 s; auth and all other settings come from the base
      // client.
      return okHttpClient.newBuilder()
          .readTimeout(COGS_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
          .build()
    }

    @SingleIn(AppScope::class)
    @TransactionLedger
    @Provides
    fun provideTransactionLedgerOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient {
      // The connect timeout becomes 30 s and the write timeout 60 s, while the read timeout stays
      // the base client's.
      return okHttpClient.newBuilder()
          .connectTimeout(TRANSACTION_LEDGER_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
          .writeTimeout(TRANSACTION_LEDGER_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
          .build()
    }

    /**
     * Important! Don't use for any long running http operations, anything
     * with a response larger than a few bytes
     */
    @SingleIn(AppScope::class)
    @FelicaShortTimeoutAuthenticated
    @Provides
    fun provideFelicaShortTimeoutServiceOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient {
      // callTimeout caps the entire call at 5 s in total, from connecting through reading the
      // body, rather than limiting each phase.
      return okHttpClient.newBuilder()
          .callTimeout(FELICA_SHORT_TIMEOUT_SERVICE_CALL_SECONDS, TimeUnit.SECONDS)
          .build()
    }

    @SingleIn(AppScope::class)
    @FelicaMediumTimeoutAuthenticated
    @Provides
    fun provideFelicaMediumTimeoutServiceOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient {
      // Same base client, but the whole call may take up to 20 s.
      return okHttpClient.newBuilder()
          .callTimeout(FELICA_MEDIUM_TIMEOUT_SERVICE_CALL_SECONDS, TimeUnit.SECONDS)
          .build()
    }

    @SingleIn(AppScope::class)
    @FelicaLongTimeoutAuthenticated
    @Provides
    fun provideFelicaLongTimeoutServiceOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient {
      // The whole call is capped at 60 s, the largest of the three Felica tiers.
      return okHttpClient.newBuilder()
          .callTimeout(FELICA_LONG_TIMEOUT_SERVICE_CALL_SECONDS, TimeUnit.SECONDS)
          .build()
    }

    private const val TRANSACTION_LEDGER_CONNECT_TIMEOUT_SECONDS = 30L
    private const val TRANSACTION_LEDGER_WRITE_TIMEOUT_SECONDS = 60L
    private const val COGS_READ_TIMEOUT_SECONDS = 60L

    private const val FELICA_SHORT_TIMEOUT_SERVICE_CALL_SECONDS = 5L
    private const val FELICA_MEDIUM_TIMEOUT_SERVICE_CALL_SECONDS = 20L
    private const val FELICA_LONG_TIMEOUT_SERVICE_CALL_SECONDS = 60L
  }
}
