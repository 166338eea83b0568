/*
 * Supplies `CrashReportingMerchantTokenProvider` objects. Each `get()` takes the account status
 * service from its `Provider` and passes it through the static helper to the module method. The
 * module method wraps the service in a new object that reads the merchant token lazily. A null
 * wrapper is rejected before it reaches callers.
 */
package com.squareup.accountstatus

import com.squareup.log.CrashReportingMerchantTokenProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountStatusModule_Companion_BindCrashReportingMerchantTokenProviderFactory(
  private val serviceCacheProvider: Provider<PersistentAccountStatusService>
) : Factory<CrashReportingMerchantTokenProvider> {
  override fun get(): CrashReportingMerchantTokenProvider {
    return bindCrashReportingMerchantTokenProvider(serviceCacheProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCacheProvider: Provider<PersistentAccountStatusService>):
        AccountStatusModule_Companion_BindCrashReportingMerchantTokenProviderFactory =
            AccountStatusModule_Companion_BindCrashReportingMerchantTokenProviderFactory(serviceCacheProvider)

    /**
     * Only the wrapper is checked for null here; the token it later returns may still be null.
     */
    @JvmStatic
    fun bindCrashReportingMerchantTokenProvider(serviceCache: PersistentAccountStatusService):
        CrashReportingMerchantTokenProvider =
            Preconditions.checkNotNull(
                AccountStatusModule.bindCrashReportingMerchantTokenProvider(serviceCache), "Cannot return null from a non-@Nullable @Provides method"
            )
  }
}
