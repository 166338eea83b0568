/*
 * Dagger module giving the app-scoped AccountStatusService, tagged @RealService. It is created
 * through the @RetrofitUnauthenticated ServiceCreator, unlike the authenticated one used for
 * AccountService.
 */
package com.squareup.server.account

import com.squareup.api.RealService
import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.accountstatus.AccountStatusService

import dagger.Module
import dagger.Provides

@Module
object AccountStatusServiceModule {

  @Provides
  @SingleIn(AppScope::class)
  @RealService
  fun provideDebuggableAccountStatusService(
    @RetrofitUnauthenticated serviceCreator: ServiceCreator,
  ): AccountStatusService {
    return serviceCreator.create(AccountStatusService::class.java)
  }
}
