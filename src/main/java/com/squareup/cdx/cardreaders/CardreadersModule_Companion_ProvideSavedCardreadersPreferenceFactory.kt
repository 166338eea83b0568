/*
 * Supplies a Preference<SavedCardreaders> to Dagger: get() pulls an RxSharedPreferences and a Gson
 * from their providers and passes both to CardreadersModule.provideSavedCardreadersPreference. The
 * static provide method wraps that call in a null check, so a null result throws with the given
 * message instead of entering the graph.
 */
package com.squareup.cdx.cardreaders

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.cardreaders.SavedCardreaders
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CardreadersModule_Companion_ProvideSavedCardreadersPreferenceFactory(
  private val preferences: Provider<RxSharedPreferences>,
  private val gson: Provider<Gson>,
) : Factory<Preference<SavedCardreaders>> {
  /**
   * Nothing is cached at this level; every call asks both providers again and calls the module
   * method again.
   */
  public override fun `get`(): Preference<SavedCardreaders> =
      provideSavedCardreadersPreference(preferences.`get`(), gson.`get`())

  public companion object {
    // Only stores the two providers and does not call them, so nothing is resolved until get().
    @JvmStatic
    public fun create(preferences: Provider<RxSharedPreferences>, gson: Provider<Gson>):
        CardreadersModule_Companion_ProvideSavedCardreadersPreferenceFactory =
        CardreadersModule_Companion_ProvideSavedCardreadersPreferenceFactory(preferences, gson)

    @JvmStatic
    public fun provideSavedCardreadersPreference(preferences: RxSharedPreferences, gson: Gson):
        Preference<SavedCardreaders> =
        Preconditions.checkNotNull(CardreadersModule.provideSavedCardreadersPreference(preferences, gson),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
