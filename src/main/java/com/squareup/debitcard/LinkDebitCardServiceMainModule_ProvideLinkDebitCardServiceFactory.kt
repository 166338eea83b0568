/*
 * Supplies a LinkDebitCardService to Dagger. Each get() call pulls a fresh ServiceCreator from its
 * provider and passes it to the module's provide method.
 */
package com.squareup.debitcard

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LinkDebitCardServiceMainModule_ProvideLinkDebitCardServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<LinkDebitCardService> {
  override fun get(): LinkDebitCardService = provideLinkDebitCardService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>):
        LinkDebitCardServiceMainModule_ProvideLinkDebitCardServiceFactory =
        LinkDebitCardServiceMainModule_ProvideLinkDebitCardServiceFactory(serviceCreatorProvider)

    // Throws with the given message if the module method returns null, so get() never hands out
    // null.
    @JvmStatic
    fun provideLinkDebitCardService(serviceCreator: ServiceCreator): LinkDebitCardService =
        Preconditions.checkNotNull(
          LinkDebitCardServiceMainModule.provideLinkDebitCardService(serviceCreator),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
