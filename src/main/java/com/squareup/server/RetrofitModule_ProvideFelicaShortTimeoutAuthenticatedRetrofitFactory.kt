/*
 * Builds a Retrofit for dependency injection by handing a Server, an OkHttpClient, two Scheduler
 * values, a CoroutineDispatcher, a Gson and a SessionExpiredHandler to
 * RetrofitModule.provideFelicaShortTimeoutAuthenticatedRetrofit. Each get() call resolves all
 * seven providers afresh and goes through the static provide method, where a null result from the
 * module becomes an exception. Caching of the built instance, if any, happens outside this
 * factory.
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
 * Holds the providers unresolved; nothing is fetched until get() is called.
 */
public class RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedRetrofitFactory(private val server: Provider<Server>, private val client: Provider<OkHttpClient>, private val scheduler: Provider<Scheduler>, private val otherScheduler: Provider<Scheduler>, private val dispatcher: Provider<CoroutineDispatcher>, private val gson: Provider<Gson>, private val sessionExpiredHandler: Provider<SessionExpiredHandler>) : Factory<Retrofit> {
  /**
   * scheduler and otherScheduler share the type Provider<Scheduler>, so a swap would compile
   * unnoticed; keep this order aligned with the module method's parameters.
   */
  public override fun `get`(): Retrofit =
      provideFelicaShortTimeoutAuthenticatedRetrofit(server.get(), client.get(), scheduler.get(),
      otherScheduler.get(), dispatcher.get(), gson.get(), sessionExpiredHandler.get())

  public companion object {
    @JvmStatic
    public fun create(server: Provider<Server>, client: Provider<OkHttpClient>,
        scheduler: Provider<Scheduler>, otherScheduler: Provider<Scheduler>,
        dispatcher: Provider<CoroutineDispatcher>, gson: Provider<Gson>,
        sessionExpiredHandler: Provider<SessionExpiredHandler>):
        RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedRetrofitFactory =
        RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedRetrofitFactory(server, client,
        scheduler, otherScheduler, dispatcher, gson, sessionExpiredHandler)

    // Callable without providers; Preconditions.checkNotNull raises NullPointerException with this
    // message if the module yields null.
    @JvmStatic
    public fun provideFelicaShortTimeoutAuthenticatedRetrofit(server: Server, client: OkHttpClient,
        scheduler: Scheduler, otherScheduler: Scheduler, dispatcher: CoroutineDispatcher,
        gson: Gson, sessionExpiredHandler: SessionExpiredHandler): Retrofit =
        Preconditions.checkNotNull(RetrofitModule.provideFelicaShortTimeoutAuthenticatedRetrofit(server, client, scheduler,
        otherScheduler, dispatcher, gson, sessionExpiredHandler),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
