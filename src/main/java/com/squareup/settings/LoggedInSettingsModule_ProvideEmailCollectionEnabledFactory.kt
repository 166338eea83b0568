/*
 * Provides the Boolean Preference for the email collection setting. get() takes
 * RxSharedPreferences from the provider and delegates to the static method, which asks
 * LoggedInSettingsModule for the Preference and throws if the answer is null.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideEmailCollectionEnabledFactory(
    private val provider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
    /**
     * Each call reaches the module again. Whether two results are the same Preference depends on
     * the module, not on this class.
     */
    override fun get(): Preference<Boolean> {
        return provideEmailCollectionEnabled(provider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            provider: Provider<RxSharedPreferences>
        ): LoggedInSettingsModule_ProvideEmailCollectionEnabledFactory {
            return LoggedInSettingsModule_ProvideEmailCollectionEnabledFactory(
                provider
            )
        }

        @JvmStatic
        fun provideEmailCollectionEnabled(
            rxSharedPreferences: RxSharedPreferences
        ): Preference<Boolean> {
            return Preconditions.checkNotNull(
                LoggedInSettingsModule.provideEmailCollectionEnabled(
                    rxSharedPreferences
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
