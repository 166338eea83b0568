/*
 * Supplies a Preference<Long>, unlike the Boolean preferences beside it, for the default starting
 * cash value. get() resolves RxSharedPreferences, and the static method passes it to
 * LoggedInSettingsModule.provideDefaultStartingCash and checks the result for null.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideDefaultStartingCashFactory(
    private val provider: Provider<RxSharedPreferences>
) : Factory<Preference<Long>> {
    override fun get(): Preference<Long> {
        return provideDefaultStartingCash(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            provider: Provider<RxSharedPreferences>
        ): LoggedInSettingsModule_ProvideDefaultStartingCashFactory {
            return LoggedInSettingsModule_ProvideDefaultStartingCashFactory(provider)
        }

        @JvmStatic
        fun provideDefaultStartingCash(rxSharedPreferences: RxSharedPreferences): Preference<Long> {
            return Preconditions.checkNotNull(
                LoggedInSettingsModule.provideDefaultStartingCash(
                    rxSharedPreferences
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
