/*
 * Factory that supplies RolodexService to Dagger: on each call, get() asks the provider for a
 * ServiceCreator, delegates to DirectoryServicesModule.provideRolodexService and checks that the
 * result is not null.
 */
package com.squareup.crm.services

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DirectoryServicesModule_ProvideRolodexServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<RolodexService> {
  override fun get(): RolodexService = provideRolodexService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>):
        DirectoryServicesModule_ProvideRolodexServiceFactory =
      DirectoryServicesModule_ProvideRolodexServiceFactory(serviceCreatorProvider)

    // A null from the module method fails checkNotNull with this message instead of reaching the
    // caller.
    @JvmStatic
    fun provideRolodexService(serviceCreator: ServiceCreator): RolodexService =
        Preconditions.checkNotNull(
          DirectoryServicesModule.provideRolodexService(serviceCreator),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
