/*
 * Wraps LoyaltyPreferencesModule.provideLoyaltyFrontOfTransactionEnabledPreference as a Dagger
 * Factory, so the graph can obtain the preference through a Provider of RxSharedPreferences.
 * Either get() or the static helper runs the module method and rejects a null result.
 */
package com.squareup.loyalty.impl.wiring

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoyaltyPreferencesModule_ProvideLoyaltyFrontOfTransactionEnabledPreferenceFactory(
  private val preferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  /**
   * Fetches the preferences from the provider on each call and runs the module method again, with
   * no caching here.
   */
  override fun get(): Preference<Boolean> = Companion.provideLoyaltyFrontOfTransactionEnabledPreference(
      preferencesProvider.get())

  companion object {
    @JvmStatic
    fun create(
      preferencesProvider: Provider<RxSharedPreferences>
    ): LoyaltyPreferencesModule_ProvideLoyaltyFrontOfTransactionEnabledPreferenceFactory
        = LoyaltyPreferencesModule_ProvideLoyaltyFrontOfTransactionEnabledPreferenceFactory(
        preferencesProvider)

    @JvmStatic
    fun provideLoyaltyFrontOfTransactionEnabledPreference(preferences: RxSharedPreferences):
        Preference<Boolean> = Preconditions.checkNotNull(
        LoyaltyPreferencesModule.provideLoyaltyFrontOfTransactionEnabledPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
