/*
 * Dagger factory for the Connect service: get takes a ServiceCreator from the provider and passes
 * it to the module's provider method, so each get call creates a new service.
 */
package com.squareup.server.api

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ConnectServiceModule_ProvideConnectServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>,
) : Factory<ConnectService> {
  override fun `get`(): ConnectService = provideConnectService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ConnectServiceModule_ProvideConnectServiceFactory =
        ConnectServiceModule_ProvideConnectServiceFactory(serviceCreatorProvider)

    // Throws a NullPointerException with this message if the module returns null, because the
    // binding is not marked @Nullable.
    @JvmStatic
    fun provideConnectService(serviceCreator: ServiceCreator): ConnectService =
        Preconditions.checkNotNull(ConnectServiceModule.provideConnectService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
