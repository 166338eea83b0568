/*
 * Dagger factory for the module's provider method: get() pulls a ServiceCreator from the injected
 * Provider and hands it to the static proxy, which calls the module and throws if the module
 * returns null.
 */
package com.squareup.depositschedule

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class DepositScheduleServiceMainModule_ProvideDepositScheduleServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<DepositScheduleService> {

  /**
   * Asks the provider and the module again on every call; this class keeps no instance of its own.
   */
  override fun get(): DepositScheduleService = provideDepositScheduleService(
      serviceCreatorProvider.get())

  companion object {
    // @JvmStatic lets Java code call create on the outer class without going through the companion
    // instance.
    @JvmStatic
    fun create(
      serviceCreatorProvider: Provider<ServiceCreator>
    ): DepositScheduleServiceMainModule_ProvideDepositScheduleServiceFactory =
        DepositScheduleServiceMainModule_ProvideDepositScheduleServiceFactory(
            serviceCreatorProvider)

    // Proxies to the @Provides method.
    @JvmStatic fun provideDepositScheduleService(
      serviceCreator: ServiceCreator
    ): DepositScheduleService =
        Preconditions.checkNotNull(DepositScheduleServiceMainModule.provideDepositScheduleService(
                serviceCreator),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
