package com.squareup.settings.server

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.PreferencesRequest

/** Instant deposits to the merchant's linked debit card. */
class InstantDepositsSettings(
  private val allowInstantDeposit: Boolean?,
  private val features: Features,
  private val accountStatusProvider: AccountStatusProvider,
  private val status: AccountStatusResponse?
) {
  /** Whether the merchant allows instant deposits; unset counts as not allowed. */
  fun allowInstantDeposit(): Boolean = allowInstantDeposit == true

  /** Saves whether the merchant allows instant deposits. */
  fun allowInstantDeposit(allow: Boolean) {
    accountStatusProvider.maybeUpdatePreferences(
      PreferencesRequest.Builder().allow_instant_deposit(allow).build()
    )
  }

  /** Whether a debit card is linked for instant deposits. */
  fun hasLinkedCard(): Boolean = status?.instant_deposits?.linked_card_present == true
}
