/*
 * Supplies the Boolean Preference for the cash drawer data setting. get() obtains
 * RxSharedPreferences from the provider and hands it to the static provide method. That method
 * forwards to LoggedInSettingsModule.provideHasCashDrawerData and rejects null.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideHasCashDrawerDataFactory(
    private val provider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
    override fun get(): Preference<Boolean> {
        return provideHasCashDrawerData(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            provider: Provider<RxSharedPreferences>
        ): LoggedInSettingsModule_ProvideHasCashDrawerDataFactory {
            // Only stores the provider. Building the factory reads no preferences.
            return LoggedInSettingsModule_ProvideHasCashDrawerDataFactory(provider)
        }

        @JvmStatic
        fun provideHasCashDrawerData(
            rxSharedPreferences: RxSharedPreferences
        ): Preference<Boolean> {
            return Preconditions.checkNotNull(
                LoggedInSettingsModule.provideHasCashDrawerData(
                    rxSharedPreferences
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
