/*
 * Supplies a Retrofit instance to dependency injection, built through
 * RetrofitModule.provideFelicaLongTimeoutAuthenticatedRetrofit. get() reads one value from each of
 * seven providers and passes them on in declaration order. create() only stores the providers, and
 * the static builder accepts ready values for direct calls. Nothing is cached here, so every get()
 * call queries all providers again and runs the module method anew.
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

class RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedRetrofitFactory(
  private val serverProvider: Provider<Server>,
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val schedulerProvider: Provider<Scheduler>,
  private val otherSchedulerProvider: Provider<Scheduler>,
  private val dispatcherProvider: Provider<CoroutineDispatcher>,
  private val gsonProvider: Provider<Gson>,
  private val sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>,
) : Factory<Retrofit> {
  /**
   * Order matters here. scheduler and otherScheduler have the same type, so swapping them compiles
   * silently but gives the module the wrong scheduler.
   */
  override fun get(): Retrofit = provideFelicaLongTimeoutAuthenticatedRetrofit(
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
    ): RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedRetrofitFactory =
        RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedRetrofitFactory(serverProvider, okHttpClientProvider, schedulerProvider, otherSchedulerProvider, dispatcherProvider, gsonProvider, sessionExpiredHandlerProvider)

    // Preconditions.checkNotNull throws a NullPointerException with the message below when the
    // module yields null, so a null Retrofit never reaches callers.
    @JvmStatic
    fun provideFelicaLongTimeoutAuthenticatedRetrofit(
      server: Server,
      okHttpClient: OkHttpClient,
      scheduler: Scheduler,
      otherScheduler: Scheduler,
      dispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler,
    ): Retrofit = Preconditions.checkNotNull(RetrofitModule.provideFelicaLongTimeoutAuthenticatedRetrofit(
          server, okHttpClient, scheduler, otherScheduler, dispatcher, gson, sessionExpiredHandler
        ), "Cannot return null from a non-@Nullable @Provides method")
  }
}
