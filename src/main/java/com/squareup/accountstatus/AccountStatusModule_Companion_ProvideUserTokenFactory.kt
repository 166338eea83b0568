package com.squareup.accountstatus

import dagger.internal.Factory
import javax.inject.Provider

class AccountStatusModule_Companion_ProvideUserTokenFactory(
  private val serviceCacheProvider: Provider<PersistentAccountStatusService>
) : Factory<String> {
  /**
   * Returns String? despite Factory<String>, because a status with no user yields null.
   */
  override fun get(): String? {
    return provideUserToken(serviceCacheProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCacheProvider: Provider<PersistentAccountStatusService>):
        AccountStatusModule_Companion_ProvideUserTokenFactory =
            AccountStatusModule_Companion_ProvideUserTokenFactory(serviceCacheProvider)

    /**
     * No null check: an absent user token passes through as null.
     */
    @JvmStatic
    fun provideUserToken(serviceCache: PersistentAccountStatusService): String? =
        AccountStatusModule.provideUserToken(serviceCache)
  }
}
