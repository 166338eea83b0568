/*
 * Dagger factory for TerminalService: get fetches a ServiceCreator from the injected provider and
 * passes it to CommonTerminalServiceModule.provideTerminalService.
 */
package com.squareup.server.terminal

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class CommonTerminalServiceModule_ProvideTerminalServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<TerminalService> {
  override fun get(): TerminalService = 
      provideTerminalService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic fun create(serviceCreatorProvider: Provider<ServiceCreator>) =
          CommonTerminalServiceModule_ProvideTerminalServiceFactory(serviceCreatorProvider)

    // Throws NullPointerException with this message when the module method returns null.
    @JvmStatic fun provideTerminalService(serviceCreator: ServiceCreator): TerminalService =
          Preconditions.checkNotNull(
              CommonTerminalServiceModule.provideTerminalService(serviceCreator), 
              "Cannot return null from a non-@Nullable @Provides method"
          )
  }
}
