/*
 * Dagger factory that builds a TicketIdentifierService by taking a ServiceCreator from its
 * provider and delegating to TicketIdentifierServiceModule. Each get() call runs the module method
 * again, so reuse depends on scoping outside this class.
 */
package com.squareup.tickets.service

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class TicketIdentifierServiceModule_ProvideTicketIdentifierServiceFactory(
  private val param0: Provider<ServiceCreator>
) : Factory<TicketIdentifierService> {
  override fun get(): TicketIdentifierService =
    provideTicketIdentifierService(param0.get())

  companion object {
    @JvmStatic
    fun create(param0: Provider<ServiceCreator>): 
        TicketIdentifierServiceModule_ProvideTicketIdentifierServiceFactory =
        TicketIdentifierServiceModule_ProvideTicketIdentifierServiceFactory(param0)

    // Throws with the quoted message if the module returns null, so callers of this factory never
    // receive null.
    @JvmStatic
    fun provideTicketIdentifierService(param0: ServiceCreator): TicketIdentifierService =
        Preconditions.checkNotNull(TicketIdentifierServiceModule.provideTicketIdentifierService(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
