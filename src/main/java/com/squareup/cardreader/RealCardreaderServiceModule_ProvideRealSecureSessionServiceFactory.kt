/*
 * A Dagger factory that supplies `SecureSessionService` by delegating to
 * `RealCardreaderServiceModule`. It takes the `ServiceCreator` from a `Provider`.
 */
package com.squareup.cardreader

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class RealCardreaderServiceModule_ProvideRealSecureSessionServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<SecureSessionService> {
  /**
   * The provider is queried on each `get`, so no instance is cached in this class.
   */
  override fun get(): SecureSessionService = provideRealSecureSessionService(
      serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(
      serviceCreatorProvider: Provider<ServiceCreator>
    ): RealCardreaderServiceModule_ProvideRealSecureSessionServiceFactory =
        RealCardreaderServiceModule_ProvideRealSecureSessionServiceFactory(serviceCreatorProvider)

    // `checkNotNull` turns a null from the module into an immediate failure with the given
    // message.
    @JvmStatic
    fun provideRealSecureSessionService(serviceCreator: ServiceCreator): SecureSessionService =
        Preconditions.checkNotNull(RealCardreaderServiceModule.provideRealSecureSessionService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
