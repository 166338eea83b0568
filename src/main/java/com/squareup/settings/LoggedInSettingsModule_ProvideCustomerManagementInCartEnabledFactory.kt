/*
 * Supplies a Boolean Preference for the customer management in-cart setting to a Dagger graph.
 * get() pulls RxSharedPreferences from the injected provider and passes it to the static provide
 * method. That method calls LoggedInSettingsModule.provideCustomerManagementInCartEnabled and
 * rejects a null result, so the instance path and the static path fail the same way.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideCustomerManagementInCartEnabledFactory(
    private val provider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
    /**
     * Calls provider.get() on every call, because this class caches no result of its own.
     */
    override fun get(): Preference<Boolean> {
        return provideCustomerManagementInCartEnabled(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            provider: Provider<RxSharedPreferences>
        ): LoggedInSettingsModule_ProvideCustomerManagementInCartEnabledFactory {
            return LoggedInSettingsModule_ProvideCustomerManagementInCartEnabledFactory(
                provider
            )
        }

        @JvmStatic
        fun provideCustomerManagementInCartEnabled(
            rxSharedPreferences: RxSharedPreferences
        ): Preference<Boolean> {
            return Preconditions.checkNotNull(
                LoggedInSettingsModule.provideCustomerManagementInCartEnabled(
                    rxSharedPreferences
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
