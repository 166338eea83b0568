/*
 * Builds the Retrofit for transaction ledger calls by pulling seven dependencies from their
 * providers and passing them to RetrofitModule.provideTransactionLedgerRetrofit. The constructor
 * only stores providers. Values are resolved when get runs, and get delegates to the static
 * companion method, so the same null check applies whether a caller goes through providers or
 * passes values directly.
 */
package com.squareup.server

import com.google.gson.Gson
import com.squareup.http.Server

import dagger.internal.Factory
import dagger.internal.Preconditions

import io.reactivex.Scheduler

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Two fields share the type Provider<Scheduler>, so schedulerProvider and uiSchedulerProvider are
 * told apart only by position.
 */
class RetrofitModule_ProvideTransactionLedgerRetrofitFactory
  (private val serverProvider: Provider<Server>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val schedulerProvider: Provider<Scheduler>,
    private val uiSchedulerProvider: Provider<Scheduler>,
    private val dispatcherProvider: Provider<CoroutineDispatcher>,
    private val gsonProvider: Provider<Gson>,
    private val sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>) : Factory<Retrofit> { 
  // Each call resolves every provider and calls the module method again; nothing is cached here.
  override fun get(): Retrofit {
    return provideTransactionLedgerRetrofit(serverProvider.get(), okHttpClientProvider.get(),
        schedulerProvider.get(), uiSchedulerProvider.get(), dispatcherProvider.get(),
        gsonProvider.get(), sessionExpiredHandlerProvider.get())
  }

  companion object {
    /**
     * Swapping the two scheduler providers would still compile, so the argument order must match
     * the constructor.
     */
    @JvmStatic fun create(serverProvider: Provider<Server>,
        okHttpClientProvider: Provider<OkHttpClient>,
        schedulerProvider: Provider<Scheduler>,
        uiSchedulerProvider: Provider<Scheduler>,
        dispatcherProvider: Provider<CoroutineDispatcher>,
        gsonProvider: Provider<Gson>,
        sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>):
        RetrofitModule_ProvideTransactionLedgerRetrofitFactory =
            RetrofitModule_ProvideTransactionLedgerRetrofitFactory(serverProvider,
        okHttpClientProvider, schedulerProvider, uiSchedulerProvider, dispatcherProvider,
        gsonProvider, sessionExpiredHandlerProvider)

    /**
     * Throws NullPointerException with the message below if the module returns null.
     */
    @JvmStatic fun provideTransactionLedgerRetrofit(server: Server, okHttpClient: OkHttpClient,
        scheduler: Scheduler, uiScheduler: Scheduler, dispatcher: CoroutineDispatcher,
        gson: Gson, sessionExpiredHandler: SessionExpiredHandler): Retrofit =
            Preconditions.checkNotNull<Retrofit>(RetrofitModule.provideTransactionLedgerRetrofit(server,
        okHttpClient, scheduler, uiScheduler, dispatcher, gson, sessionExpiredHandler), 
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
