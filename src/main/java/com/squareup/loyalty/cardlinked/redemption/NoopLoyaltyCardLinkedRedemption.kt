/*
 * Answers every redemption check with false, so callers never enter the card-linked screens, and
 * logs nothing about that.
 */
package com.squareup.loyalty.cardlinked.redemption

import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption
import javax.inject.Inject

/** Card-linked redemption is not offered here. */
class NoopLoyaltyCardLinkedRedemption @Inject constructor() : LoyaltyCardLinkedRedemption {
  override fun shouldGoToCardLinkedRedemption(): Boolean = false

  override fun maybeLogAnalyticsForNotShowingCardLinkedRedemption() = Unit
}
