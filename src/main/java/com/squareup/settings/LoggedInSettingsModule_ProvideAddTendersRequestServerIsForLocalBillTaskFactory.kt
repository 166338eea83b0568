/*
 * Wraps LoggedInSettingsModule.provideAddTendersRequestServerIsForLocalBillTask in Dagger's
 * Factory interface. The get method takes the preferences store and Gson from their providers and
 * calls the companion helper. That helper forwards to the module and rejects a null result. The
 * create method only builds the factory from the two providers. There is no caching, so each get
 * returns whatever the module builds on that call.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class LoggedInSettingsModule_ProvideAddTendersRequestServerIsForLocalBillTaskFactory(
    private val preferencesProvider: Provider<RxSharedPreferences>,
    private val gsonProvider: Provider<Gson>,
) : Factory<Preference<AddTendersRequestServerIds>> {
    /**
     * Each call asks both providers again, so what it returns depends on how those providers are
     * scoped.
     */
    public override fun `get`(): Preference<AddTendersRequestServerIds> =
        provideAddTendersRequestServerIsForLocalBillTask(preferencesProvider.get(), gsonProvider.get())

    public companion object {
        @JvmStatic
        public fun create(preferencesProvider: Provider<RxSharedPreferences>,
            gsonProvider: Provider<Gson>):
            LoggedInSettingsModule_ProvideAddTendersRequestServerIsForLocalBillTaskFactory =
            LoggedInSettingsModule_ProvideAddTendersRequestServerIsForLocalBillTaskFactory(preferencesProvider,
                gsonProvider)

        // Preconditions.checkNotNull throws with the given message if the module call ever yields
        // null.
        @JvmStatic
        public fun provideAddTendersRequestServerIsForLocalBillTask(preferences: RxSharedPreferences,
            gson: Gson): Preference<AddTendersRequestServerIds> = Preconditions.checkNotNull(LoggedInSettingsModule
            .provideAddTendersRequestServerIsForLocalBillTask(preferences, gson),
            "Cannot return null from a non-@Nullable @Provides method")
    }
}
