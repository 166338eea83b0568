/*
 * Factory for AccountStatusServiceModule's provider method. create() only stores the
 * ServiceCreator provider, and each get() fetches a creator and routes it through the static
 * method below.
 */
package com.squareup.server.account

import com.squareup.api.ServiceCreator
import com.squareup.server.accountstatus.AccountStatusService

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class AccountStatusServiceModule_ProvideDebuggableAccountStatusServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<AccountStatusService> {
  /**
   * Calls the module again on every invocation, and this class holds no cached instance.
   */
  override fun get(): AccountStatusService = provideDebuggableAccountStatusService(serviceCreatorProvider.get())
  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>):
        AccountStatusServiceModule_ProvideDebuggableAccountStatusServiceFactory = AccountStatusServiceModule_ProvideDebuggableAccountStatusServiceFactory(serviceCreatorProvider)
    // A null from the module method raises a NullPointerException with the message below instead
    // of flowing on to callers.
    @JvmStatic
    fun provideDebuggableAccountStatusService(serviceCreator: ServiceCreator):
        AccountStatusService = Preconditions.checkNotNull(
            AccountStatusServiceModule.provideDebuggableAccountStatusService(serviceCreator),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
