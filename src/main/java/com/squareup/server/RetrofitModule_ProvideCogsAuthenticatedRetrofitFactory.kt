/*
 * Supplies a second Retrofit to Dagger, built by RetrofitModule.provideCogsAuthenticatedRetrofit
 * from the same seven kinds of dependency that the authenticated variant uses. Only providers are
 * stored, so construction resolves nothing, and each get() call reads all seven providers afresh.
 * create() wires the factory from providers, while provideCogsAuthenticatedRetrofit() takes ready
 * values; both paths share one null check.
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

public class RetrofitModule_ProvideCogsAuthenticatedRetrofitFactory(
  private val serverProvider: Provider<Server>,
  private val clientProvider: Provider<OkHttpClient>,
  private val subscribeSchedulerProvider: Provider<Scheduler>,
  private val observeSchedulerProvider: Provider<Scheduler>,
  private val coroutineDispatcherProvider: Provider<CoroutineDispatcher>,
  private val gsonProvider: Provider<Gson>,
  private val sessionExpiredHandlerProvider: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * Arguments are fetched in parameter order: server, client, subscribe scheduler, observe
   * scheduler, dispatcher, Gson, then session-expired handler. An exception from any provider
   * aborts the build before RetrofitModule is called.
   */
  override fun `get`(): Retrofit = provideCogsAuthenticatedRetrofit(serverProvider.get(),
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
    ): RetrofitModule_ProvideCogsAuthenticatedRetrofitFactory = RetrofitModule_ProvideCogsAuthenticatedRetrofitFactory(serverProvider,
        clientProvider, subscribeSchedulerProvider, observeSchedulerProvider,
        coroutineDispatcherProvider, gsonProvider, sessionExpiredHandlerProvider)

    // Preconditions.checkNotNull turns a null from RetrofitModule into a NullPointerException with
    // the message below, so no null Retrofit reaches the caller.
    @JvmStatic
    public fun provideCogsAuthenticatedRetrofit(
      server: Server,
      client: OkHttpClient,
      subscribeScheduler: Scheduler,
      observeScheduler: Scheduler,
      coroutineDispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit = Preconditions.checkNotNull(RetrofitModule.provideCogsAuthenticatedRetrofit(server, client,
        subscribeScheduler, observeScheduler, coroutineDispatcher, gson, sessionExpiredHandler),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
