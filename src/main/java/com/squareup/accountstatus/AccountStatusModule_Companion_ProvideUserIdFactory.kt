/*
 * Resolves the nullable user id by fetching the account status service and forwarding it to the
 * module method on every `get()`.
 */
package com.squareup.accountstatus

import dagger.internal.Factory
import javax.inject.Provider

class AccountStatusModule_Companion_ProvideUserIdFactory(
  private val serviceCacheProvider: Provider<PersistentAccountStatusService>
) : Factory<String> {
  override fun get(): String? {
    return provideUserId(serviceCacheProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCacheProvider: Provider<PersistentAccountStatusService>):
        AccountStatusModule_Companion_ProvideUserIdFactory =
            AccountStatusModule_Companion_ProvideUserIdFactory(serviceCacheProvider)

    /**
     * No null check is applied, so a status without a user yields null to callers.
     */
    @JvmStatic
    fun provideUserId(serviceCache: PersistentAccountStatusService): String? =
        AccountStatusModule.provideUserId(serviceCache)
  }
}
