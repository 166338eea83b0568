/*
 * A Dagger factory that supplies `DamagedReaderService` by delegating to
 * `RealCardreaderServiceModule`. The factory holds a `Provider` for the creator and resolves it on
 * each `get`.
 */
package com.squareup.cardreader

import com.squareup.api.ServiceCreator
import com.squareup.server.DamagedReaderService

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class RealCardreaderServiceModule_ProvideRealDamagedReaderServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<DamagedReaderService> {
  /**
   * The creator provider is read on every call; any caching comes from the scope around this
   * factory.
   */
  override fun get(): DamagedReaderService = provideRealDamagedReaderService(
      serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(
      serviceCreatorProvider: Provider<ServiceCreator>
    ): RealCardreaderServiceModule_ProvideRealDamagedReaderServiceFactory =
        RealCardreaderServiceModule_ProvideRealDamagedReaderServiceFactory(serviceCreatorProvider)

    // A null from the module method fails here with the given message instead of reaching
    // injection sites.
    @JvmStatic
    fun provideRealDamagedReaderService(serviceCreator: ServiceCreator): DamagedReaderService =
        Preconditions.checkNotNull(RealCardreaderServiceModule.provideRealDamagedReaderService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
