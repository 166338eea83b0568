/*
 * Supplies the app-scoped ConnectivityCheck as a RealConnectivityCheck built from the shared
 * OkHttpClient and a fixed base URL.
 */
package com.squareup.connectivity.check

import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(AppScope::class)
object ConnectivityCheckReleaseModule {

  @Provides
  fun provideConnectivityCheck(okHttpClient: OkHttpClient): ConnectivityCheck {
    return RealConnectivityCheck(okHttpClient, "https://api-global.example/")
  }
}
