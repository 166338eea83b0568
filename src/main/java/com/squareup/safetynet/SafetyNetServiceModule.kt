/*
 * Dagger module that binds SafetyNetService as one app-scoped instance, built by the authenticated
 * ServiceCreator from the SafetyNetService interface.
 */
package com.squareup.safetynet

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn

import dagger.Module
import dagger.Provides

@Module
object SafetyNetServiceModule {

  @Provides
  @RealService
  @SingleIn(AppScope::class)
  fun provideSafetyNetService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): SafetyNetService {
    return serviceCreator.create(SafetyNetService::class.java)
  }
}
