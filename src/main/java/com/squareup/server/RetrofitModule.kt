/*
 * Builds the app-scoped Retrofit instances and wraps each one in a ServiceCreator under the same
 * Dagger qualifier. Each Retrofit provider pairs a Server with a differently qualified
 * OkHttpClient. Seven of them delegate to createRetrofit, which installs the full Wire,
 * blind-proto and Gson converter chain. The two Connect providers build a shorter chain against
 * the Connect server's url, without the Wire converters. All of them share the Rpc and Main
 * schedulers, the Main dispatcher, the WireGson instance and the SessionExpiredHandler. Each
 * ServiceCreator is resolved from the Retrofit with the matching qualifier, so AppScope holds one
 * Retrofit and one ServiceCreator per qualifier.
 */
package com.squareup.server

import com.google.gson.Gson
import com.squareup.api.Connect
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.RetrofitCogs
import com.squareup.api.RetrofitConnect
import com.squareup.api.RetrofitConnectUnauthenticated
import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.gson.WireGson
import com.squareup.http.Cogs
import com.squareup.http.FelicaLongTimeoutAuthenticated
import com.squareup.http.FelicaMediumTimeoutAuthenticated
import com.squareup.http.FelicaShortTimeoutAuthenticated
import com.squareup.http.Server
import com.squareup.http.TransactionLedger
import com.squareup.http.UnauthenticatedClient
import com.squareup.http.UnauthenticatedConnectClient
import com.squareup.receiving.retrofit.OptionalConverterFactory
import com.squareup.receiving.retrofit.StandardResponseCallAdapterFactory
import com.squareup.receiving.retrofit.StandardResponseConverterFactory
import com.squareup.receiving.retrofit.WireGsonConverterFactory
import com.squareup.thread.Main
import com.squareup.thread.Rpc
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.Retrofit.Builder
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.wire.WireConverterFactory

/** Provides the many [Retrofit] and [ServiceCreator] instances we need for our many servers. */
@Module
object RetrofitModule {
  /**
   * Only the OkHttpClient binding, FelicaShortTimeoutAuthenticated, sets this apart; the base URL,
   * converters and call adapters all come from createRetrofit.
   */
  @SingleIn(AppScope::class)
  @FelicaShortTimeoutAuthenticated
  @Provides
  fun provideFelicaShortTimeoutAuthenticatedRetrofit(
    server: Server, @FelicaShortTimeoutAuthenticated client: OkHttpClient,
    @Rpc scheduler: Scheduler, @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher, @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ) = createRetrofit(
      server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler
  )

  /**
   * Same createRetrofit chain, built on the FelicaMediumTimeoutAuthenticated client.
   */
  @SingleIn(AppScope::class)
  @FelicaMediumTimeoutAuthenticated
  @Provides
  fun provideFelicaMediumTimeoutAuthenticatedRetrofit(
    server: Server, @FelicaMediumTimeoutAuthenticated client: OkHttpClient,
    @Rpc scheduler: Scheduler, @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher, @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ) = createRetrofit(
      server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler
  )

  /**
   * Same createRetrofit chain, built on the FelicaLongTimeoutAuthenticated client.
   */
  @SingleIn(AppScope::class)
  @FelicaLongTimeoutAuthenticated
  @Provides
  fun provideFelicaLongTimeoutAuthenticatedRetrofit(
    server: Server, @FelicaLongTimeoutAuthenticated client: OkHttpClient,
    @Rpc scheduler: Scheduler, @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher, @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ) = createRetrofit(
      server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler
  )

  /**
   * Same createRetrofit chain, built on the TransactionLedger client and the unqualified Server.
   */
  @SingleIn(AppScope::class)
  @TransactionLedger
  @Provides
  fun provideTransactionLedgerRetrofit(
    server: Server, @TransactionLedger client: OkHttpClient,
    @Rpc scheduler: Scheduler, @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher, @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ) = createRetrofit(
      server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler
  )

  /**
   * Uses the Connect-qualified Server and the unqualified OkHttpClient, which is the same client
   * binding provideAuthenticatedRetrofit receives.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitConnect
  fun provideConnectRetrofit(
    @Connect server: Server,
    client: OkHttpClient,
    @Rpc rpcScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit {
    // The base URL comes from server.url rather than baseUrl. Retrofit asks converter factories in
    // the order they were added and uses the first that returns a converter. With no Wire
    // converters here, any body type the first two factories decline ends up with Gson, which
    // accepts every type.
    return Builder()
        .baseUrl(server.url)
        .client(client)
        .addConverterFactory(StandardResponseConverterFactory())
        .addConverterFactory(OptionalConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(
            StandardResponseCallAdapterFactory(
                mainScheduler, mainDispatcher, sessionExpiredHandler
            )
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rpcScheduler))
        .build()
  }

  /**
   * Differs from provideConnectRetrofit only in taking the UnauthenticatedConnectClient. The chain
   * below is identical to the one above, so a change to either chain leaves the two Connect
   * Retrofits out of step unless both are edited.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitConnectUnauthenticated
  fun provideUnauthenticatedConnectRetrofit(
    @Connect server: Server,
    @UnauthenticatedConnectClient client: OkHttpClient,
    @Rpc rpcScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit {
    return Builder()
        .baseUrl(server.url)
        .client(client)
        .addConverterFactory(StandardResponseConverterFactory())
        .addConverterFactory(OptionalConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(
            StandardResponseCallAdapterFactory(
                mainScheduler, mainDispatcher, sessionExpiredHandler
            )
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rpcScheduler))
        .build()
  }

  /**
   * Takes the unqualified Server and OkHttpClient; provideAuthenticatedServiceCreator wraps the
   * instance built here.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitAuthenticated
  fun provideAuthenticatedRetrofit(
    server: Server,
    client: OkHttpClient,
    @Rpc scheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit {
    return createRetrofit(
        server,
        client,
        scheduler,
        mainScheduler,
        mainDispatcher,
        gson,
        sessionExpiredHandler
    )
  }

  /**
   * Same createRetrofit chain, built on the Cogs client.
   */
  @SingleIn(AppScope::class)
  @RetrofitCogs
  @Provides
  fun provideCogsAuthenticatedRetrofit(
    server: Server,
    @Cogs client: OkHttpClient,
    @Rpc scheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit {
    return createRetrofit(
        server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler
    )
  }

  /**
   * Still receives the SessionExpiredHandler, because createRetrofit always builds the
   * StandardResponse call adapter with it.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitUnauthenticated
  fun provideUnauthenticatedRetrofit(
    server: Server,
    @UnauthenticatedClient client: OkHttpClient,
    @Rpc scheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit {
    return createRetrofit(
        server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler
    )
  }

  /**
   * Shared builder for the seven non-Connect Retrofits. Because converter lookup stops at the
   * first factory that accepts a type, the order below decides the wire format. A type claimed by
   * WireGsonConverterFactory goes out as JSON, other Wire messages go to WireConverterFactory, and
   * only types that no earlier factory takes reach Gson.
   */
  private fun createRetrofit(
    server: Server,
    client: OkHttpClient,
    @Rpc rpcScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit {
    // Call adapters follow the same first-match rule. StandardResponseCallAdapterFactory sees each
    // service return type first. RxJava2CallAdapterFactory built with createWithScheduler
    // subscribes the calls it adapts on rpcScheduler by default.
    return Builder()
        .baseUrl(server.baseUrl) // UrlRedirectInterceptor redirects each call
        .client(client)
        .addConverterFactory(StandardResponseConverterFactory())
        .addConverterFactory(OptionalConverterFactory())

        // Add this factory before the others. This makes sure that we convert some protos to
        // JSON before the default Wire converter converts them to binary data. This is necessary
        // for example for the JediService.
        .addConverterFactory(WireGsonConverterFactory(gson))

        // Add Wire before Gson, because Gson would handle everything.
        .addConverterFactory(WireConverterFactory.create())

        // Required by SecureSessionService.
        .addConverterFactory(BlindProtoConverterFactory())

        // Gson must be last, because it can handle anything.
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(
            StandardResponseCallAdapterFactory(
                mainScheduler, mainDispatcher, sessionExpiredHandler
            )
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rpcScheduler))
        .build()
  }

  /**
   * Each ServiceCreator provider takes the Retrofit bearing its own qualifier. A mismatched
   * parameter qualifier would still compile, but it would bind the services to another client.
   */
  @SingleIn(AppScope::class)
  @RetrofitAuthenticated
  @Provides
  fun provideAuthenticatedServiceCreator(@RetrofitAuthenticated retrofit: Retrofit): ServiceCreator {
    return createRetrofitServiceCreator(retrofit)
  }

  /**
   * Services created here run on the FelicaShortTimeoutAuthenticated Retrofit.
   */
  @SingleIn(AppScope::class)
  @FelicaShortTimeoutAuthenticated
  @Provides
  fun provideFelicaShortTimeoutAuthenticatedServiceCreator(
    @FelicaShortTimeoutAuthenticated retrofit: Retrofit
  ): ServiceCreator {
    return createRetrofitServiceCreator(retrofit)
  }

  /**
   * Services created here run on the FelicaMediumTimeoutAuthenticated Retrofit.
   */
  @SingleIn(AppScope::class)
  @FelicaMediumTimeoutAuthenticated
  @Provides
  fun provideFelicaMediumTimeoutAuthenticatedServiceCreator(
    @FelicaMediumTimeoutAuthenticated retrofit: Retrofit
  ): ServiceCreator {
    return createRetrofitServiceCreator(retrofit)
  }

  /**
   * Services created here run on the FelicaLongTimeoutAuthenticated Retrofit.
   */
  @SingleIn(AppScope::class)
  @FelicaLongTimeoutAuthenticated
  @Provides
  fun provideFelicaLongTimeoutAuthenticatedServiceCreator(
    @FelicaLongTimeoutAuthenticated retrofit: Retrofit
  ): ServiceCreator {
    return createRetrofitServiceCreator(retrofit)
  }

  /**
   * Services created here run on the Cogs Retrofit, which is built on the Cogs client.
   */
  @SingleIn(AppScope::class)
  @RetrofitCogs
  @Provides
  fun provideCogsAuthenticatedServiceCreator(@RetrofitCogs retrofit: Retrofit): ServiceCreator {
    return createRetrofitServiceCreator(retrofit)
  }

  /**
   * TransactionLedger qualifies both a Retrofit and this ServiceCreator; Dagger keeps the two
   * apart by their types.
   */
  @SingleIn(AppScope::class)
  @Provides
  @TransactionLedger
  fun provideTransactionLedgerServiceCreator(
    @TransactionLedger retrofit: Retrofit
  ): ServiceCreator {
    return createRetrofitServiceCreator(retrofit)
  }

  /**
   * Wraps the Retrofit built on the UnauthenticatedClient, which still uses the full
   * createRetrofit converter chain.
   */
  @SingleIn(AppScope::class)
  @RetrofitUnauthenticated
  @Provides
  fun provideUnauthenticatedProtoServiceCreator(@RetrofitUnauthenticated retrofit: Retrofit): ServiceCreator {
    return createRetrofitServiceCreator(retrofit)
  }

  /**
   * Services created here use the shorter Connect chain, so Wire message types are not sent as
   * binary.
   */
  @SingleIn(AppScope::class)
  @RetrofitConnect
  @Provides
  fun provideConnectServiceCreator(@RetrofitConnect retrofit: Retrofit): ServiceCreator {
    return createRetrofitServiceCreator(retrofit)
  }

  /**
   * Same as provideConnectServiceCreator but backed by the UnauthenticatedConnectClient Retrofit.
   */
  @SingleIn(AppScope::class)
  @RetrofitConnectUnauthenticated
  @Provides
  fun provideUnauthenticatedConnectServiceCreator(@RetrofitConnectUnauthenticated retrofit: Retrofit): ServiceCreator {
    return createRetrofitServiceCreator(retrofit)
  }

  /**
   * Every ServiceCreator provider above goes through this method, so each one gets a
   * RetrofitServiceCreator holding its own Retrofit.
   */
  private fun createRetrofitServiceCreator(retrofit: Retrofit): ServiceCreator {
    return RetrofitServiceCreator(retrofit)
  }
}
