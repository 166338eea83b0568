/*
 * Dagger module that builds the Rolodex and Dialogue Retrofit services from the authenticated
 * ServiceCreator, marks each one @RealService and keeps one instance per AppScope.
 */
package com.squareup.crm.services

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object DirectoryServicesModule {
  @Provides
  @SingleIn(AppScope::class)
  @RealService
  fun provideRolodexService(@RetrofitAuthenticated serviceCreator: ServiceCreator): RolodexService =
    serviceCreator.create(RolodexService::class.java)

  /**
   * Uses the same authenticated ServiceCreator as provideRolodexService.
   */
  @Provides
  @SingleIn(AppScope::class)
  @RealService
  fun provideDialogueService(@RetrofitAuthenticated serviceCreator: ServiceCreator): DialogueService =
    serviceCreator.create(DialogueService::class.java)
}
