/*
 * Builds the Boolean Preference for the post-transaction customer management setting. get()
 * fetches RxSharedPreferences from its provider and hands it to the static method, which asks
 * LoggedInSettingsModule for the Preference and rejects null. Apart from the provider the class
 * keeps no state, so its methods need no order of calls.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideCustomerManagementPostTransactionEnabledFactory(
    private val provider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
    override fun get(): Preference<Boolean> {
        return provideCustomerManagementPostTransactionEnabled(provider.get())
    }

    companion object {
        /**
         * Static entry point that wraps the Provider without calling it, so no preferences are
         * read until the factory's get() runs.
         */
        @JvmStatic
        fun create(
            provider: Provider<RxSharedPreferences>
        ): LoggedInSettingsModule_ProvideCustomerManagementPostTransactionEnabledFactory {
            return LoggedInSettingsModule_ProvideCustomerManagementPostTransactionEnabledFactory(
                provider
            )
        }

        @JvmStatic
        fun provideCustomerManagementPostTransactionEnabled(
            rxSharedPreferences: RxSharedPreferences
        ): Preference<Boolean> {
            return Preconditions.checkNotNull(
                LoggedInSettingsModule.provideCustomerManagementPostTransactionEnabled(
                    rxSharedPreferences
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
