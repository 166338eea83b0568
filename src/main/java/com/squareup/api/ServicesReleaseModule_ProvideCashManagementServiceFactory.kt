/*
 * Supplies CashManagementService on demand. get() takes a ServiceCreator from the held provider
 * and passes it to ServicesReleaseModule.provideCashManagementService. Preconditions.checkNotNull
 * throws with the given message if that returns null. The factory keeps no result, so each get()
 * calls the module again.
 */
package com.squareup.api

import com.squareup.server.cashmanagement.CashManagementService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ServicesReleaseModule_ProvideCashManagementServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>,
) : Factory<CashManagementService> {
  override fun `get`(): CashManagementService = provideCashManagementService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ServicesReleaseModule_ProvideCashManagementServiceFactory =
        ServicesReleaseModule_ProvideCashManagementServiceFactory(serviceCreatorProvider)

    @JvmStatic
    fun provideCashManagementService(serviceCreator: ServiceCreator): CashManagementService =
        Preconditions.checkNotNull(ServicesReleaseModule.provideCashManagementService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
