/*
 * Supplies InventoryService on demand. get() takes a ServiceCreator from the held provider and
 * passes it to ServicesReleaseModule.provideInventoryService, whose result must be non-null or
 * Preconditions.checkNotNull throws. No result is kept, so every get() calls the module again.
 */
package com.squareup.api

import com.squareup.server.inventory.InventoryService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ServicesReleaseModule_ProvideInventoryServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>,
) : Factory<InventoryService> {
  override fun `get`(): InventoryService = provideInventoryService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ServicesReleaseModule_ProvideInventoryServiceFactory =
        ServicesReleaseModule_ProvideInventoryServiceFactory(serviceCreatorProvider)

    @JvmStatic
    fun provideInventoryService(serviceCreator: ServiceCreator): InventoryService =
        Preconditions.checkNotNull(ServicesReleaseModule.provideInventoryService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
