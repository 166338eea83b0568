/*
 * Supplies LogoutService on demand. get() obtains a ServiceCreator from the provider and passes it
 * to the module's provideLogoutService, and a null return throws via Preconditions.checkNotNull.
 * The factory caches nothing, so each get() repeats that call.
 */
package com.squareup.api

import com.squareup.server.account.LogoutService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ServicesReleaseModule_ProvideLogoutServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>,
) : Factory<LogoutService> {
  override fun `get`(): LogoutService = provideLogoutService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ServicesReleaseModule_ProvideLogoutServiceFactory =
        ServicesReleaseModule_ProvideLogoutServiceFactory(serviceCreatorProvider)

    @JvmStatic
    fun provideLogoutService(serviceCreator: ServiceCreator): LogoutService =
        Preconditions.checkNotNull(ServicesReleaseModule.provideLogoutService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
