/*
 * Assembles the Retrofit for unauthenticated Connect calls from seven provided dependencies, which
 * go to RetrofitModule.provideUnauthenticatedConnectRetrofit. Providers are held unresolved until
 * get, which forwards to the companion's static method. That method is also callable with ready
 * values, and both routes share one non-null guard.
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
 * schedulerProvider and uiSchedulerProvider have the same type, so only their position in the
 * parameter list distinguishes them.
 */
class RetrofitModule_ProvideUnauthenticatedConnectRetrofitFactory
  (private val serverProvider: Provider<Server>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val schedulerProvider: Provider<Scheduler>,
    private val uiSchedulerProvider: Provider<Scheduler>,
    private val dispatcherProvider: Provider<CoroutineDispatcher>,
    private val gsonProvider: Provider<Gson>,
    private val sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>) : Factory<Retrofit> { 
  // Nothing is memoized, so each call pulls fresh values from all seven providers and builds
  // through the module again.
  override fun get(): Retrofit {
    return provideUnauthenticatedConnectRetrofit(serverProvider.get(), okHttpClientProvider.get(),
        schedulerProvider.get(), uiSchedulerProvider.get(), dispatcherProvider.get(),
        gsonProvider.get(), sessionExpiredHandlerProvider.get())
  }

  companion object {
    /**
     * Stores the providers untouched; the two Provider<Scheduler> arguments can be swapped without
     * a compile error, so keep their order.
     */
    @JvmStatic fun create(serverProvider: Provider<Server>,
        okHttpClientProvider: Provider<OkHttpClient>,
        schedulerProvider: Provider<Scheduler>,
        uiSchedulerProvider: Provider<Scheduler>,
        dispatcherProvider: Provider<CoroutineDispatcher>,
        gsonProvider: Provider<Gson>,
        sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>):
        RetrofitModule_ProvideUnauthenticatedConnectRetrofitFactory =
            RetrofitModule_ProvideUnauthenticatedConnectRetrofitFactory(serverProvider,
        okHttpClientProvider, schedulerProvider, uiSchedulerProvider, dispatcherProvider,
        gsonProvider, sessionExpiredHandlerProvider)

    /**
     * The module's result passes through checkNotNull, so a null return fails here with
     * NullPointerException and the message below.
     */
    @JvmStatic fun provideUnauthenticatedConnectRetrofit(server: Server, okHttpClient: OkHttpClient,
        scheduler: Scheduler, uiScheduler: Scheduler, dispatcher: CoroutineDispatcher, gson: Gson,
        sessionExpiredHandler: SessionExpiredHandler): Retrofit =
            Preconditions.checkNotNull<Retrofit>(RetrofitModule.provideUnauthenticatedConnectRetrofit(server,
        okHttpClient, scheduler, uiScheduler, dispatcher, gson, sessionExpiredHandler), 
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
