/*
 * Supplies ClientInvoiceService on demand. get() asks the stored provider for a ServiceCreator and
 * hands it to the module's provideClientInvoiceService, which is wrapped in
 * Preconditions.checkNotNull so a null throws. Nothing is cached, so every get() repeats the
 * module call.
 */
package com.squareup.api

import com.squareup.server.invoices.ClientInvoiceService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ServicesReleaseModule_ProvideClientInvoiceServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>,
) : Factory<ClientInvoiceService> {
  override fun `get`(): ClientInvoiceService = provideClientInvoiceService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ServicesReleaseModule_ProvideClientInvoiceServiceFactory =
        ServicesReleaseModule_ProvideClientInvoiceServiceFactory(serviceCreatorProvider)

    @JvmStatic
    fun provideClientInvoiceService(serviceCreator: ServiceCreator): ClientInvoiceService =
        Preconditions.checkNotNull(ServicesReleaseModule.provideClientInvoiceService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
