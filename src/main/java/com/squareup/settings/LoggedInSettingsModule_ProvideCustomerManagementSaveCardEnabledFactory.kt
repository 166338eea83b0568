/*
 * Gives Dagger the Boolean Preference for the save-card setting. get() resolves
 * RxSharedPreferences through the provider and passes it to the static provide method. That method
 * forwards to LoggedInSettingsModule.provideCustomerManagementSaveCardEnabled and checks the
 * result for null.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideCustomerManagementSaveCardEnabledFactory(
    private val provider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
    override fun get(): Preference<Boolean> {
        return provideCustomerManagementSaveCardEnabled(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            provider: Provider<RxSharedPreferences>
        ): LoggedInSettingsModule_ProvideCustomerManagementSaveCardEnabledFactory {
            return LoggedInSettingsModule_ProvideCustomerManagementSaveCardEnabledFactory(
                provider
            )
        }

        @JvmStatic
        fun provideCustomerManagementSaveCardEnabled(
            rxSharedPreferences: RxSharedPreferences
        ): Preference<Boolean> {
            // checkNotNull throws a NullPointerException with the given message when the module
            // returns null. Any non-null Preference passes through as the same object.
            return Preconditions.checkNotNull(
                LoggedInSettingsModule.provideCustomerManagementSaveCardEnabled(
                    rxSharedPreferences
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
