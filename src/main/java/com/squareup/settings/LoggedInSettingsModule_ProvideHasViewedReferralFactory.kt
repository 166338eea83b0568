/*
 * Provides the Boolean Preference for the viewed-referral setting. get() pulls RxSharedPreferences
 * from its provider and passes it to the static method, which delegates to LoggedInSettingsModule
 * and checks for null.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideHasViewedReferralFactory(
    private val provider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
    override fun get(): Preference<Boolean> {
        return provideHasViewedReferral(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            provider: Provider<RxSharedPreferences>
        ): LoggedInSettingsModule_ProvideHasViewedReferralFactory {
            return LoggedInSettingsModule_ProvideHasViewedReferralFactory(provider)
        }

        @JvmStatic
        fun provideHasViewedReferral(
            rxSharedPreferences: RxSharedPreferences
        ): Preference<Boolean> {
            // A null from provideHasViewedReferral stops injection here with a
            // NullPointerException carrying the message below, so no null Preference reaches a
            // caller.
            return Preconditions.checkNotNull(
                LoggedInSettingsModule.provideHasViewedReferral(rxSharedPreferences),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
