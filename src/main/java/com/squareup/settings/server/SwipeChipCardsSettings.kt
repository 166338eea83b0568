package com.squareup.settings.server

import com.squareup.accountstatus.LegacyAccountStatusProvider
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.settings.server.Features.Feature.CAN_ALLOW_SWIPE_FOR_CHIP_CARDS
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Whether buyers may swipe chip cards instead of inserting them: the seller turns it on, where
 * their account allows it.
 */
class SwipeChipCardsSettings @Inject constructor(
  private val accountStatusProvider: LegacyAccountStatusProvider,
  private val features: Features
) {
  val isAllowed: Boolean
    get() = features.isEnabled(CAN_ALLOW_SWIPE_FOR_CHIP_CARDS)

  /** The setting, again on each change of the account status. */
  fun enabled(): Observable<Boolean> = accountStatusProvider.latest().map { status ->
    isAllowed && status.valueOrNull?.preferences?.use_allow_swipe_for_chip_cards == true
  }

  fun setEnabled(enabled: Boolean) {
    check(isAllowed || !enabled) { "Swiping chip cards is not allowed for this account" }
    accountStatusProvider.maybeUpdatePreferences(
        PreferencesRequest.Builder().use_allow_swipe_for_chip_cards(enabled).build()
    )
  }
}
