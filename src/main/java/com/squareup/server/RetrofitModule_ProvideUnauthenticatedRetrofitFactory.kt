/*
 * Supplies a Retrofit through Dagger's Factory interface by taking a server, an OkHttp client, two
 * RxJava schedulers, a coroutine dispatcher, Gson and a SessionExpiredHandler from their providers
 * and passing them to RetrofitModule.provideUnauthenticatedRetrofit. The companion's create builds
 * the factory from providers, and its static provideUnauthenticatedRetrofit can also be called
 * directly with values already in hand.
 */
package com.squareup.server

import com.google.gson.Gson
import com.squareup.http.Server
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Scheduler
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class RetrofitModule_ProvideUnauthenticatedRetrofitFactory(
  private val serverProvider: Provider<Server>,
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val subscribeSchedulerProvider: Provider<Scheduler>,
  private val observeSchedulerProvider: Provider<Scheduler>,
  private val dispatcherProvider: Provider<CoroutineDispatcher>,
  private val gsonProvider: Provider<Gson>,
  private val sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * Each call invokes get() on all seven providers, in constructor order. Nothing is cached here,
   * so whether two calls share instances depends on how each provider is scoped.
   */
  public override fun `get`(): Retrofit = provideUnauthenticatedRetrofit(
      serverProvider.get(), okHttpClientProvider.get(), subscribeSchedulerProvider.get(),
      observeSchedulerProvider.get(), dispatcherProvider.get(), gsonProvider.get(),
      sessionExpiredHandlerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      serverProvider: Provider<Server>,
      okHttpClientProvider: Provider<OkHttpClient>,
      subscribeSchedulerProvider: Provider<Scheduler>,
      observeSchedulerProvider: Provider<Scheduler>,
      dispatcherProvider: Provider<CoroutineDispatcher>,
      gsonProvider: Provider<Gson>,
      sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>
    ): RetrofitModule_ProvideUnauthenticatedRetrofitFactory =
        RetrofitModule_ProvideUnauthenticatedRetrofitFactory(serverProvider, okHttpClientProvider,
        subscribeSchedulerProvider, observeSchedulerProvider, dispatcherProvider, gsonProvider,
        sessionExpiredHandlerProvider)

    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module method returns null, so callers never receive a null Retrofit.
    @JvmStatic
    public fun provideUnauthenticatedRetrofit(
      server: Server,
      okHttpClient: OkHttpClient,
      subscribeScheduler: Scheduler,
      observeScheduler: Scheduler,
      dispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit = Preconditions.checkNotNull(RetrofitModule.provideUnauthenticatedRetrofit(server,
        okHttpClient, subscribeScheduler, observeScheduler, dispatcher, gson, sessionExpiredHandler),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
