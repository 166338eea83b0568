/*
 * Dagger module that builds one app-scoped AccountService from the ServiceCreator bound under
 * @RetrofitAuthenticated, and marks the result with the @RealService qualifier.
 */
package com.squareup.server.account

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import dagger.Module
import dagger.Provides

@Module
object AccountServiceModule {

  @Provides
  @SingleIn(AppScope::class)
  @RealService
  fun provideAccountService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator,
  ): AccountService {
    return serviceCreator.create(AccountService::class.java)
  }
}
