/*
 * Wraps LoyaltyPreferencesModule.providesLoyaltyCardLinkedRedemptionPreference as a Dagger Factory
 * of Preference<Boolean>: get() resolves the RxSharedPreferences Provider and passes it to the
 * static helper, which calls the module and null-checks the result.
 */
package com.squareup.loyalty.impl.wiring

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoyaltyPreferencesModule_ProvidesLoyaltyCardLinkedRedemptionPreferenceFactory(
  private val preferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  override fun get(): Preference<Boolean> = Companion.providesLoyaltyCardLinkedRedemptionPreference(
      preferencesProvider.get())

  companion object {
    @JvmStatic
    fun create(
      preferencesProvider: Provider<RxSharedPreferences>
    ): LoyaltyPreferencesModule_ProvidesLoyaltyCardLinkedRedemptionPreferenceFactory
        = LoyaltyPreferencesModule_ProvidesLoyaltyCardLinkedRedemptionPreferenceFactory(
        preferencesProvider)

    // Calls the module method by its exact name, so renaming that method means renaming this call
    // too; a null result throws NullPointerException with the message below.
    @JvmStatic
    fun providesLoyaltyCardLinkedRedemptionPreference(preferences: RxSharedPreferences):
        Preference<Boolean> = Preconditions.checkNotNull(
        LoyaltyPreferencesModule.providesLoyaltyCardLinkedRedemptionPreference(preferences),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
