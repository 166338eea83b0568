/*
 * Wraps the module's preference-binding method as a Dagger Factory. get() pulls an
 * RxSharedPreferences from the provider and passes it to the static bind method, which delegates
 * to ItemSuggestionsPreferencesModule and rejects a null result. create() only wraps a provider,
 * so nothing is resolved until get() runs.
 */
package com.squareup.librarylist.itemsuggestions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * A [Factory] for [Preference], backed by an injected [RxSharedPreferences] instance,
 * qualified with the [@SavedItemSuggestions][SavedItemSuggestions] annotation.
 */
class ItemSuggestionsPreferencesModule_BindSavedItemSuggestionsPreferenceFactory(
  private val rxSharedPreferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<MutableSet<String>>> {

  override fun get(): Preference<MutableSet<String>> {
    // Each call asks the provider again, so any sharing of instances depends on the provider
    // passed in.
    return bindSavedItemSuggestionsPreference(rxSharedPreferencesProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      rxSharedPreferencesProvider: Provider<RxSharedPreferences>
    ): ItemSuggestionsPreferencesModule_BindSavedItemSuggestionsPreferenceFactory {
      return ItemSuggestionsPreferencesModule_BindSavedItemSuggestionsPreferenceFactory(
          rxSharedPreferencesProvider)
    }

    @JvmStatic
    fun bindSavedItemSuggestionsPreference(rxSharedPreferences: RxSharedPreferences): Preference<MutableSet<String>> {
      // Throws NullPointerException with this message if the module returns null.
      return Preconditions.checkNotNull(
          ItemSuggestionsPreferencesModule.bindSavedItemSuggestionsPreference(
              rxSharedPreferences
          ), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
