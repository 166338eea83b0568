package com.squareup.crm.services

import com.squareup.api.RealService
import dagger.Binds
import dagger.Module

/**
 * Hands the app the real directory services that [DirectoryServicesModule] creates.
 */
@Module(includes = [DirectoryServicesModule::class])
abstract class DirectoryServicesReleaseModule {
  @Binds abstract fun bindRolodexService(@RealService service: RolodexService): RolodexService

  @Binds abstract fun bindDialogueService(@RealService service: DialogueService): DialogueService
}
