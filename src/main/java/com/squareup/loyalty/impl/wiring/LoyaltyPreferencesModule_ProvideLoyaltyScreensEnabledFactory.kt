/*
 * Wraps LoyaltyPreferencesModule.provideLoyaltyScreensEnabled as a Dagger Factory of
 * Preference<Boolean>, resolving RxSharedPreferences from the injected Provider only when get() is
 * called.
 */
package com.squareup.loyalty.impl.wiring

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoyaltyPreferencesModule_ProvideLoyaltyScreensEnabledFactory(
  private val preferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  override fun get(): Preference<Boolean> =
      Companion.provideLoyaltyScreensEnabled(preferencesProvider.get())

  companion object {
    // Only stores the provider; nothing is read until get().
    @JvmStatic
    fun create(
      preferencesProvider: Provider<RxSharedPreferences>
    ): LoyaltyPreferencesModule_ProvideLoyaltyScreensEnabledFactory
        = LoyaltyPreferencesModule_ProvideLoyaltyScreensEnabledFactory(preferencesProvider)

    // Static so callers holding RxSharedPreferences directly can skip the factory; still throws
    // NullPointerException with the given message if the module returns null.
    @JvmStatic
    fun provideLoyaltyScreensEnabled(preferences: RxSharedPreferences): Preference<Boolean> =
        Preconditions.checkNotNull(
        LoyaltyPreferencesModule.provideLoyaltyScreensEnabled(preferences),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
