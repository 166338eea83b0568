/*
 * A Dagger factory that supplies `FirmwareUpdateService` by calling `RealCardreaderServiceModule`.
 * The `ServiceCreator` is resolved lazily through its `Provider`.
 */
package com.squareup.cardreader

import com.squareup.api.ServiceCreator
import com.squareup.cardreader.dipper.FirmwareUpdateService

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class RealCardreaderServiceModule_ProvideRealFirmwareUpdateServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<FirmwareUpdateService> {
  /**
   * Each call reads a `ServiceCreator` from the provider and builds a service through the module;
   * the scoping around this factory decides reuse.
   */
  override fun get(): FirmwareUpdateService = provideRealFirmwareUpdateService(
      serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(
      serviceCreatorProvider: Provider<ServiceCreator>
    ): RealCardreaderServiceModule_ProvideRealFirmwareUpdateServiceFactory =
        RealCardreaderServiceModule_ProvideRealFirmwareUpdateServiceFactory(serviceCreatorProvider)

    // Wraps the module call so that a null result throws with the message below.
    @JvmStatic
    fun provideRealFirmwareUpdateService(serviceCreator: ServiceCreator): FirmwareUpdateService =
        Preconditions.checkNotNull(RealCardreaderServiceModule.provideRealFirmwareUpdateService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
