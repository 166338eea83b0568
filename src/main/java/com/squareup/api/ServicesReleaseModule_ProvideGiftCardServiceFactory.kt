/*
 * Supplies GiftCardService on demand. get() fetches a ServiceCreator from the provider and calls
 * the module's provideGiftCardService with it, and Preconditions.checkNotNull turns a null result
 * into an exception. The factory stores nothing, so each get() builds through the module again.
 */
package com.squareup.api

import com.squareup.server.payment.GiftCardService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ServicesReleaseModule_ProvideGiftCardServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>,
) : Factory<GiftCardService> {
  override fun `get`(): GiftCardService = provideGiftCardService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ServicesReleaseModule_ProvideGiftCardServiceFactory =
        ServicesReleaseModule_ProvideGiftCardServiceFactory(serviceCreatorProvider)

    @JvmStatic
    fun provideGiftCardService(serviceCreator: ServiceCreator): GiftCardService =
        Preconditions.checkNotNull(ServicesReleaseModule.provideGiftCardService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
