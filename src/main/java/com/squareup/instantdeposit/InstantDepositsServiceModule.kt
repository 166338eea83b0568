/*
 * Supplies the InstantDepositsService as one instance per app scope, built by the authenticated
 * ServiceCreator and marked with the RealService qualifier.
 */
package com.squareup.instantdeposit

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object InstantDepositsServiceModule {
  @Provides
  @SingleIn(AppScope::class)
  @RealService
  fun provideInstantDepositsService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): InstantDepositsService = serviceCreator.create(InstantDepositsService::class.java)
}
