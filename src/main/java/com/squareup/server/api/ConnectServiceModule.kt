/*
 * Provides one ConnectService for the app scope, created from the ServiceCreator qualified with
 * RetrofitConnect; SingleIn(AppScope) keeps that single instance.
 */
package com.squareup.server.api

import com.squareup.api.RetrofitConnect
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object ConnectServiceModule {
  @Provides
  @SingleIn(AppScope::class)
  fun provideConnectService(@RetrofitConnect serviceCreator: ServiceCreator): ConnectService =
    serviceCreator.create(ConnectService::class.java)
}
