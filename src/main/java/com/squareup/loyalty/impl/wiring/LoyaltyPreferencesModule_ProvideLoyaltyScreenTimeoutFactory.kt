/*
 * Wraps LoyaltyPreferencesModule.provideLoyaltyScreenTimeout as a Dagger Factory of
 * Preference<Long>: get() resolves the RxSharedPreferences Provider and hands it to the static
 * helper, which calls the module.
 */
package com.squareup.loyalty.impl.wiring

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoyaltyPreferencesModule_ProvideLoyaltyScreenTimeoutFactory(
  private val preferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<Long>> {
  /**
   * Resolves the provider anew on each call.
   */
  override fun get(): Preference<Long> =
      Companion.provideLoyaltyScreenTimeout(preferencesProvider.get())

  companion object {
    @JvmStatic
    fun create(
      preferencesProvider: Provider<RxSharedPreferences>
    ): LoyaltyPreferencesModule_ProvideLoyaltyScreenTimeoutFactory
        = LoyaltyPreferencesModule_ProvideLoyaltyScreenTimeoutFactory(preferencesProvider)

    // checkNotNull throws NullPointerException with the given message if the module ever returns
    // null.
    @JvmStatic
    fun provideLoyaltyScreenTimeout(preferences: RxSharedPreferences): Preference<Long> =
        Preconditions.checkNotNull(
        LoyaltyPreferencesModule.provideLoyaltyScreenTimeout(preferences),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
