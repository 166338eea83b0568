/*
 * Supplies the dependency graph with rx-preferences Preference handles for loyalty settings, each
 * read from the @LoggedInSettings RxSharedPreferences under a fixed key and falling back to a
 * default when nothing is stored. Four methods return Preference<Boolean>, so the qualifier
 * annotation on each is what lets an injection site pick the right one.
 */
package com.squareup.loyalty.impl.wiring

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.loyalty.LoyaltyCardLinkedRedemptionPreference
import com.squareup.loyalty.LoyaltyFrontOfTransactionSettingPreference
import com.squareup.loyalty.LoyaltyScreenTimeout
import com.squareup.loyalty.LoyaltyScreensEnabled
import com.squareup.loyalty.ShowNonQualifyingLoyaltyEvents
import com.squareup.settings.LoggedInSettings
import dagger.Module
import dagger.Provides

/**
 * Stored key names; renaming one leaves values saved under the old key unread, so users fall back
 * to the default.
 */
private const val LOYALTY_SCREENS_ENABLED = "loyalty-screens-enabled"
private const val SHOW_NON_QUALIFYING_LOYALTY_EVENTS = "show-non-qualifying-loyalty-events"

// Timeout until the loyalty screen shuts down.
private const val LOYALTY_SCREEN_TIMEOUT = "loyalty-screen-timeout"

private const val LOYALTY_FRONT_OF_TRANSACTION_ENABLED = "loyalty-front-of-transaction-enabled"

private const val LOYALTY_CARD_LINKED_REDEMPTION_ENABLED = "loyalty-card-linked-redemption-enabled"

@Module
object LoyaltyPreferencesModule {

  @Provides @LoyaltyScreensEnabled fun provideLoyaltyScreensEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> = preferences.getBoolean(LOYALTY_SCREENS_ENABLED, true)

  /**
   * Unlike the other boolean settings here, this one defaults to false.
   */
  @Provides @ShowNonQualifyingLoyaltyEvents
  fun provideShowNonQualifyingLoyaltyEvents(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> =
    preferences.getBoolean(SHOW_NON_QUALIFYING_LOYALTY_EVENTS, false)

  /**
   * Read as a Long with default 60; the literal is typed as Long by the getLong parameter.
   */
  @Provides @LoyaltyScreenTimeout fun provideLoyaltyScreenTimeout(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Long> = preferences.getLong(LOYALTY_SCREEN_TIMEOUT, 60)

  @Provides @LoyaltyFrontOfTransactionSettingPreference fun provideLoyaltyFrontOfTransactionEnabledPreference(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> = preferences.getBoolean(LOYALTY_FRONT_OF_TRANSACTION_ENABLED, true)

  @Provides @LoyaltyCardLinkedRedemptionPreference
  fun providesLoyaltyCardLinkedRedemptionPreference(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean(LOYALTY_CARD_LINKED_REDEMPTION_ENABLED, true)
  }
}
