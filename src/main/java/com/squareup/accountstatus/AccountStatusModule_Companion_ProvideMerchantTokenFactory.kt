/*
 * Resolves the nullable merchant token by fetching the account status service and forwarding it to
 * the module method. A status without a user therefore yields null from `get()`.
 */
package com.squareup.accountstatus

import dagger.internal.Factory
import javax.inject.Provider

class AccountStatusModule_Companion_ProvideMerchantTokenFactory(
  private val serviceCacheProvider: Provider<PersistentAccountStatusService>
) : Factory<String> {
  override fun get(): String? {
    return provideMerchantToken(serviceCacheProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCacheProvider: Provider<PersistentAccountStatusService>):
        AccountStatusModule_Companion_ProvideMerchantTokenFactory =
            AccountStatusModule_Companion_ProvideMerchantTokenFactory(serviceCacheProvider)

    /**
     * There is no `checkNotNull` here, unlike the non-null factories, because a null result is a
     * valid answer for this binding.
     */
    @JvmStatic
    fun provideMerchantToken(serviceCache: PersistentAccountStatusService): String? =
        AccountStatusModule.provideMerchantToken(serviceCache)
  }
}
