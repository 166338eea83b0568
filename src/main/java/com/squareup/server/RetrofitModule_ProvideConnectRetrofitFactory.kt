/*
 * Supplies a Retrofit instance to dependency injection: get() reads one value from each of seven
 * providers and hands them, in a fixed order, to RetrofitModule.provideConnectRetrofit, which
 * builds the Retrofit. create() only stores the providers. The static provideConnectRetrofit can
 * be called directly with values already in hand. Nothing is cached here, so each get() call asks
 * every provider again and calls the module once more.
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

class RetrofitModule_ProvideConnectRetrofitFactory(
  private val serverProvider: Provider<Server>,
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val schedulerProvider: Provider<Scheduler>,
  private val otherSchedulerProvider: Provider<Scheduler>,
  private val dispatcherProvider: Provider<CoroutineDispatcher>,
  private val gsonProvider: Provider<Gson>,
  private val sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>,
) : Factory<Retrofit> {
  /**
   * Arguments are passed by position. The two Scheduler providers share a type, so swapping them
   * would still compile but would give the module the wrong scheduler.
   */
  override fun get(): Retrofit = provideConnectRetrofit(
      serverProvider.get(), okHttpClientProvider.get(), schedulerProvider.get(), otherSchedulerProvider.get(), dispatcherProvider.get(), gsonProvider.get(), sessionExpiredHandlerProvider.get()
      )

  companion object {
    @JvmStatic
    fun create(
      serverProvider: Provider<Server>,
      okHttpClientProvider: Provider<OkHttpClient>,
      schedulerProvider: Provider<Scheduler>,
      otherSchedulerProvider: Provider<Scheduler>,
      dispatcherProvider: Provider<CoroutineDispatcher>,
      gsonProvider: Provider<Gson>,
      sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>,
    ): RetrofitModule_ProvideConnectRetrofitFactory =
        RetrofitModule_ProvideConnectRetrofitFactory(serverProvider, okHttpClientProvider, schedulerProvider, otherSchedulerProvider, dispatcherProvider, gsonProvider, sessionExpiredHandlerProvider)

    // Preconditions.checkNotNull throws a NullPointerException with the message below if the
    // module returns null, so callers never receive a null Retrofit.
    @JvmStatic
    fun provideConnectRetrofit(
      server: Server,
      okHttpClient: OkHttpClient,
      scheduler: Scheduler,
      otherScheduler: Scheduler,
      dispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler,
    ): Retrofit = Preconditions.checkNotNull(RetrofitModule.provideConnectRetrofit(
          server, okHttpClient, scheduler, otherScheduler, dispatcher, gson, sessionExpiredHandler
        ), "Cannot return null from a non-@Nullable @Provides method")
  }
}
