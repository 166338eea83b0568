/*
 * Supplies EmployeesService on demand. get() pulls a ServiceCreator from the provider and passes
 * it to ServicesReleaseModule.provideEmployeesService, and a null result throws through
 * Preconditions.checkNotNull. No instance is held here, so each get() calls the module anew.
 */
package com.squareup.api

import com.squareup.server.employees.EmployeesService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ServicesReleaseModule_ProvideEmployeesServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>,
) : Factory<EmployeesService> {
  override fun `get`(): EmployeesService = provideEmployeesService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ServicesReleaseModule_ProvideEmployeesServiceFactory =
        ServicesReleaseModule_ProvideEmployeesServiceFactory(serviceCreatorProvider)

    @JvmStatic
    fun provideEmployeesService(serviceCreator: ServiceCreator): EmployeesService =
        Preconditions.checkNotNull(ServicesReleaseModule.provideEmployeesService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
