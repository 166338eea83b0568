/*
 * Supplies the Boolean Preference for the save-card post-transaction setting. get() takes
 * RxSharedPreferences from the provider and routes it through the static provide method. That
 * method delegates to LoggedInSettingsModule and turns a null result into an immediate exception.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideCustomerManagementSaveCardPostTransactionEnabledFactory(
    private val provider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
    override fun get(): Preference<Boolean> {
        return provideCustomerManagementSaveCardPostTransactionEnabled(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            provider: Provider<RxSharedPreferences>
        ): LoggedInSettingsModule_ProvideCustomerManagementSaveCardPostTransactionEnabledFactory {
            return LoggedInSettingsModule_ProvideCustomerManagementSaveCardPostTransactionEnabledFactory(
                provider
            )
        }

        /**
         * Usable without a factory instance when a caller already holds RxSharedPreferences. It
         * makes the same module call and null check that get() reaches through the provider.
         */
        @JvmStatic
        fun provideCustomerManagementSaveCardPostTransactionEnabled(
            rxSharedPreferences: RxSharedPreferences
        ): Preference<Boolean> {
            return Preconditions.checkNotNull(
                LoggedInSettingsModule.provideCustomerManagementSaveCardPostTransactionEnabled(
                    rxSharedPreferences
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
