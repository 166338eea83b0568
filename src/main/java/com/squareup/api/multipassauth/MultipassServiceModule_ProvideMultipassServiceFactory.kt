/*
 * Factory for the module's provider method. Each get call pulls a fresh ServiceCreator from the
 * injected provider and hands it to the static provideMultipassService, which delegates to the
 * module.
 */
package com.squareup.api.multipassauth

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class MultipassServiceModule_ProvideMultipassServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>,
) : Factory<MultipassService> {
  override fun `get`(): MultipassService =
      provideMultipassService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>):
        MultipassServiceModule_ProvideMultipassServiceFactory =
        MultipassServiceModule_ProvideMultipassServiceFactory(serviceCreatorProvider)

    // Throws a NullPointerException with the given message if the module returns null, because the
    // provider method is not marked nullable.
    @JvmStatic
    fun provideMultipassService(serviceCreator: ServiceCreator): MultipassService =
        Preconditions.checkNotNull(MultipassServiceModule.provideMultipassService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
