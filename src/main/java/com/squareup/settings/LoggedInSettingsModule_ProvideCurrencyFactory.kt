/*
 * Gets the account's CurrencyCode for injection by passing the AccountStatusSettings from its
 * provider to LoggedInSettingsModule.provideCurrency.
 */
package com.squareup.settings

import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.server.AccountStatusSettings
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideCurrencyFactory(
  private val param0: Provider<AccountStatusSettings>
) : Factory<CurrencyCode> {
  override fun get(): CurrencyCode {
    // Each call fetches the settings again and calls provideCurrency again, so the result is
    // whatever the module returns at that moment rather than a stored value.
    return provideCurrency(
        param0.get())
  }

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<AccountStatusSettings>
    ): LoggedInSettingsModule_ProvideCurrencyFactory {
      return LoggedInSettingsModule_ProvideCurrencyFactory(param0)
    }

    @JvmStatic
    fun provideCurrency(param0: AccountStatusSettings): CurrencyCode {
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideCurrency(param0),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
