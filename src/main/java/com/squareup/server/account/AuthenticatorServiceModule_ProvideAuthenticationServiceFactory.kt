/*
 * Factory for AuthenticatorServiceModule.provideAuthenticationService. It keeps the ServiceCreator
 * provider from create(), and on each get() it obtains a creator and builds the service via the
 * checked static method.
 */
package com.squareup.server.account

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class AuthenticatorServiceModule_ProvideAuthenticationServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<AuthenticationService> {
  /**
   * Calls the module on every invocation, and nothing is cached in this class.
   */
  override fun get(): AuthenticationService = provideAuthenticationService(serviceCreatorProvider.get())
  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>):
        AuthenticatorServiceModule_ProvideAuthenticationServiceFactory = AuthenticatorServiceModule_ProvideAuthenticationServiceFactory(serviceCreatorProvider)
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
    // the message below.
    @JvmStatic
    fun provideAuthenticationService(serviceCreator: ServiceCreator): AuthenticationService =
        Preconditions.checkNotNull(
            AuthenticatorServiceModule.provideAuthenticationService(serviceCreator),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
