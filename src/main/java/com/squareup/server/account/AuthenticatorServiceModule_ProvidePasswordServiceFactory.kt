/*
 * Factory for the PasswordService binding. create() stores the ServiceCreator provider, and get()
 * resolves a creator and hands it to providePasswordService, which null-checks the module's
 * result.
 */
package com.squareup.server.account

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class AuthenticatorServiceModule_ProvidePasswordServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<PasswordService> {
  /**
   * Each call invokes the module method again, and this class keeps no instance.
   */
  override fun get(): PasswordService = providePasswordService(serviceCreatorProvider.get())
  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>):
        AuthenticatorServiceModule_ProvidePasswordServiceFactory = AuthenticatorServiceModule_ProvidePasswordServiceFactory(serviceCreatorProvider)
    // Throws a NullPointerException with the message below if the module method returns null.
    @JvmStatic
    fun providePasswordService(serviceCreator: ServiceCreator): PasswordService =
        Preconditions.checkNotNull(
            AuthenticatorServiceModule.providePasswordService(serviceCreator),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
