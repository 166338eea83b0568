/*
 * Supplies the Retrofit-style Felica service interfaces to the app-scoped Dagger graph. Each
 * provider asks a ServiceCreator, chosen by the qualifier on its parameter, to build one service
 * interface. The three timeout services use their matching authenticated creators, and the speed
 * test service uses the unauthenticated one. SingleIn(AppScope) makes each service a single
 * instance, created once and shared for the life of that scope.
 */
package com.squareup.cardreader

import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.cardreader.felica.FelicaLongTimeoutService
import com.squareup.cardreader.felica.FelicaMediumTimeoutService
import com.squareup.cardreader.felica.FelicaShortTimeoutService
import com.squareup.cardreader.felica.FelicaSpeedTestService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.FelicaLongTimeoutAuthenticated
import com.squareup.http.FelicaMediumTimeoutAuthenticated
import com.squareup.http.FelicaShortTimeoutAuthenticated
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(AppScope::class)
object FelicaServiceReleaseModule {
  @Provides @SingleIn(AppScope::class) fun provideFelicaService(
    @FelicaShortTimeoutAuthenticated serviceCreator: ServiceCreator
  ): FelicaShortTimeoutService {
    return serviceCreator.create(FelicaShortTimeoutService::class.java)
  }

  @Provides @SingleIn(AppScope::class) fun provideFelicaMediumTimeoutService(
    @FelicaMediumTimeoutAuthenticated serviceCreator: ServiceCreator
  ): FelicaMediumTimeoutService {
    return serviceCreator.create(FelicaMediumTimeoutService::class.java)
  }

  @Provides @SingleIn(AppScope::class) fun provideFelicaLongTimeoutService(
    @FelicaLongTimeoutAuthenticated serviceCreator: ServiceCreator
  ): FelicaLongTimeoutService {
    return serviceCreator.create(FelicaLongTimeoutService::class.java)
  }

  /**
   * Unlike the three timeout services, this one is built with the unauthenticated creator, so its
   * calls go through the unauthenticated Retrofit setup.
   */
  @Provides @SingleIn(AppScope::class) fun provideSpeedTestService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator
  ): FelicaSpeedTestService {
    return serviceCreator.create(FelicaSpeedTestService::class.java)
  }
}
