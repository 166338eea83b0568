/*
 * Factory that supplies DialogueService to Dagger: on each call, get() takes a ServiceCreator from
 * its provider, passes it to DirectoryServicesModule.provideDialogueService and checks that the
 * result is not null.
 */
package com.squareup.crm.services

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DirectoryServicesModule_ProvideDialogueServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<DialogueService> {
  override fun get(): DialogueService =
      provideDialogueService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>):
        DirectoryServicesModule_ProvideDialogueServiceFactory =
      DirectoryServicesModule_ProvideDialogueServiceFactory(serviceCreatorProvider)

    // Throws with this message if the module method returns null, because the binding is not
    // marked @Nullable.
    @JvmStatic
    fun provideDialogueService(serviceCreator: ServiceCreator): DialogueService =
        Preconditions.checkNotNull(
          DirectoryServicesModule.provideDialogueService(serviceCreator),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
