/*
 * Factory around AccountServiceModule.provideAccountService. Each get() pulls a ServiceCreator
 * from the stored provider and passes it through the static provide method, which rejects a null
 * result.
 */
package com.squareup.server.account

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class AccountServiceModule_ProvideAccountServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<AccountService> {
  override fun get(): AccountService = provideAccountService(serviceCreatorProvider.get())
  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>):
        AccountServiceModule_ProvideAccountServiceFactory = AccountServiceModule_ProvideAccountServiceFactory(serviceCreatorProvider)
    // If the module method returns null, this throws a NullPointerException with the message
    // below, so get() never hands out null.
    @JvmStatic
    fun provideAccountService(serviceCreator: ServiceCreator): AccountService = Preconditions.checkNotNull(
        AccountServiceModule.provideAccountService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
