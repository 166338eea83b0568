/*
 * Dagger factory for the saved-reader Preference. It holds providers for the device-settings
 * RxSharedPreferences and for Gson, and resolves both only when get() is called. Caching to one
 * instance per app component is applied by the component around this factory, not inside it.
 */
package com.squareup.cdx.cardreaders

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.cardreader.SavedCardReader
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CardreadersLegacyAppModule_Companion_ProvidePairedReaderNamesFactory(
    private val preferencesProvider: Provider<RxSharedPreferences>,
    private val gsonProvider: Provider<Gson>,
) : Factory<Preference<Map<String, SavedCardReader>>> {
    /**
     * Each call resolves both providers again and rebuilds the Preference, so this factory alone
     * does not enforce the singleton scope.
     */
    override fun `get`(): Preference<Map<String, SavedCardReader>> = providePairedReaderNames(preferencesProvider.get(), gsonProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            preferencesProvider: Provider<RxSharedPreferences>,
            gsonProvider: Provider<Gson>,
        ): CardreadersLegacyAppModule_Companion_ProvidePairedReaderNamesFactory =
            CardreadersLegacyAppModule_Companion_ProvidePairedReaderNamesFactory(preferencesProvider, gsonProvider)

        // Static path used by the component and by get(); a null from the module method fails fast
        // with a NullPointerException carrying the message below.
        @JvmStatic
        public fun providePairedReaderNames(preferences: RxSharedPreferences, gson: Gson):
            Preference<Map<String, SavedCardReader>> = Preconditions.checkNotNull(CardreadersLegacyAppModule.providePairedReaderNames(preferences,
                gson), "Cannot return null from a non-@Nullable @Provides method")
    }
}
