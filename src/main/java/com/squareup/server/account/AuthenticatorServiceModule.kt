/*
 * Dagger module supplying app-scoped AuthenticationService and PasswordService. Both are created
 * by the @RetrofitUnauthenticated ServiceCreator, unlike AccountService, which uses the
 * authenticated one.
 */
package com.squareup.server.account

import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import dagger.Module
import dagger.Provides

@Module
object AuthenticatorServiceModule {

  @Provides
  @SingleIn(AppScope::class)
  fun provideAuthenticationService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator,
  ): AuthenticationService = serviceCreator.create(AuthenticationService::class.java)

  @Provides
  @SingleIn(AppScope::class)
  fun providePasswordService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator,
  ): PasswordService = serviceCreator.create(PasswordService::class.java)
}
