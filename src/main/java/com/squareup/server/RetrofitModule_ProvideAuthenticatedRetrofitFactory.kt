/*
 * Supplies a Retrofit to Dagger by reading seven providers and passing their values to
 * RetrofitModule.provideAuthenticatedRetrofit. The factory stores only providers, so nothing is
 * resolved until get() runs, and each get() call reads every provider again. create() builds the
 * factory from providers, while provideAuthenticatedRetrofit() accepts ready values; both routes
 * end in the same null check.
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

public class RetrofitModule_ProvideAuthenticatedRetrofitFactory(
  private val serverProvider: Provider<Server>,
  private val clientProvider: Provider<OkHttpClient>,
  private val subscribeSchedulerProvider: Provider<Scheduler>,
  private val observeSchedulerProvider: Provider<Scheduler>,
  private val coroutineDispatcherProvider: Provider<CoroutineDispatcher>,
  private val gsonProvider: Provider<Gson>,
  private val sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * Each provider is read in parameter order: server, client, subscribe scheduler, observe
   * scheduler, dispatcher, Gson, then session-expired handler. A provider that throws stops the
   * build before RetrofitModule is reached.
   */
  override fun `get`(): Retrofit = provideAuthenticatedRetrofit(serverProvider.get(),
      clientProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get(),
      coroutineDispatcherProvider.get(), gsonProvider.get(), sessionExpiredHandlerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      serverProvider: Provider<Server>,
      clientProvider: Provider<OkHttpClient>,
      subscribeSchedulerProvider: Provider<Scheduler>,
      observeSchedulerProvider: Provider<Scheduler>,
      coroutineDispatcherProvider: Provider<CoroutineDispatcher>,
      gsonProvider: Provider<Gson>,
      sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>
    ): RetrofitModule_ProvideAuthenticatedRetrofitFactory = RetrofitModule_ProvideAuthenticatedRetrofitFactory(serverProvider, clientProvider,
        subscribeSchedulerProvider, observeSchedulerProvider, coroutineDispatcherProvider, gsonProvider,
        sessionExpiredHandlerProvider)

    // If RetrofitModule returns null, Preconditions.checkNotNull throws a NullPointerException
    // with the message below, so callers never receive a null Retrofit.
    @JvmStatic
    public fun provideAuthenticatedRetrofit(
      server: Server,
      client: OkHttpClient,
      subscribeScheduler: Scheduler,
      observeScheduler: Scheduler,
      coroutineDispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit = Preconditions.checkNotNull(RetrofitModule.provideAuthenticatedRetrofit(server, client,
        subscribeScheduler, observeScheduler, coroutineDispatcher, gson, sessionExpiredHandler),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
