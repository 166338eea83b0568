/*
 * Supplies `CrashReportingCountryCodeProvider` objects to the injector. `get()` pulls a
 * `MerchantAccountStatusCountryCodeProvider` from the held `Provider` and hands it to the static
 * helper. The helper delegates to `AccountStatusModule` and rejects a null result. Each `get()`
 * yields a fresh wrapper, because the module method creates a new object on every call.
 */
package com.squareup.accountstatus

import com.squareup.log.CrashReportingCountryCodeProvider
import com.squareup.user.MerchantAccountStatusCountryCodeProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountStatusModule_Companion_BindCrashReportingCountryCodeProviderFactory(
  private val providerProvider: Provider<MerchantAccountStatusCountryCodeProvider>
) : Factory<CrashReportingCountryCodeProvider> {
  override fun get(): CrashReportingCountryCodeProvider {
    return bindCrashReportingCountryCodeProvider(providerProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(providerProvider: Provider<MerchantAccountStatusCountryCodeProvider>):
        AccountStatusModule_Companion_BindCrashReportingCountryCodeProviderFactory =
            AccountStatusModule_Companion_BindCrashReportingCountryCodeProviderFactory(providerProvider)

    /**
     * `checkNotNull` throws with the given message if the module returns null, keeping the
     * non-null return type honest for callers.
     */
    @JvmStatic
    fun bindCrashReportingCountryCodeProvider(provider: MerchantAccountStatusCountryCodeProvider):
        CrashReportingCountryCodeProvider =
            Preconditions.checkNotNull(
                AccountStatusModule.bindCrashReportingCountryCodeProvider(provider), "Cannot return null from a non-@Nullable @Provides method"
            )
  }
}
