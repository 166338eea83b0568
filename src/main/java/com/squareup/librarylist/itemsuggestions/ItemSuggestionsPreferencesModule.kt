/*
 * Provides, for the logged-in scope, the persisted string set of saved item suggestion names under
 * the @SavedItemSuggestions qualifier, read from the logged-in RxSharedPreferences.
 */
package com.squareup.librarylist.itemsuggestions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(LoggedInScope::class)
object ItemSuggestionsPreferencesModule {

  @Provides @SavedItemSuggestions fun bindSavedItemSuggestionsPreference(
    @LoggedInSettings rxSharedPreferences: RxSharedPreferences
  ): Preference<MutableSet<String>> {
    // Names saved earlier are found only while this key stays the same.
    return rxSharedPreferences.getStringSet("saved_item_suggestions")
  }
}
