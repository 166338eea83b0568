/*
 * Dagger factory for the ImageService binding. get() reads a ServiceCreator from its provider and
 * passes it through provideImageService.
 */
package com.squareup.api

import com.squareup.server.ImageService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ServicesCommonModule_ProvideImageServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>,
) : Factory<ImageService> {
  /**
   * The provider is read anew on every call.
   */
  override fun `get`(): ImageService = provideImageService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ServicesCommonModule_ProvideImageServiceFactory =
        ServicesCommonModule_ProvideImageServiceFactory(serviceCreatorProvider)

    // checkNotNull throws with the given message if the module returns null, since this binding is
    // not @Nullable.
    @JvmStatic
    fun provideImageService(serviceCreator: ServiceCreator): ImageService =
        Preconditions.checkNotNull(ServicesCommonModule.provideImageService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
