/*
 * Wraps LoyaltyPreferencesModule.provideShowNonQualifyingLoyaltyEvents as a Dagger Factory of
 * Preference<Boolean>. The constructor and create() only keep the Provider; each get() resolves
 * it, runs the module method through the static helper and null-checks the result.
 */
package com.squareup.loyalty.impl.wiring

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoyaltyPreferencesModule_ProvideShowNonQualifyingLoyaltyEventsFactory(
  private val preferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  override fun get(): Preference<Boolean> =
    Companion.provideShowNonQualifyingLoyaltyEvents(preferencesProvider.get())

  companion object {
    @JvmStatic
    fun create(
      preferencesProvider: Provider<RxSharedPreferences>
    ): LoyaltyPreferencesModule_ProvideShowNonQualifyingLoyaltyEventsFactory =
        LoyaltyPreferencesModule_ProvideShowNonQualifyingLoyaltyEventsFactory(preferencesProvider)

    // A null from the module becomes a NullPointerException carrying the message below rather than
    // a null injected downstream.
    @JvmStatic
    fun provideShowNonQualifyingLoyaltyEvents(preferences: RxSharedPreferences):
        Preference<Boolean> = Preconditions.checkNotNull(
        LoyaltyPreferencesModule.provideShowNonQualifyingLoyaltyEvents(preferences),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
