package com.squareup.loyalty.cardlinked.redemption.domain

/** Whether the buyer is offered to redeem a reward with the card just used. */
interface LoyaltyCardLinkedRedemption {
  fun shouldGoToCardLinkedRedemption(): Boolean

  /** Logs why card-linked redemption was not offered, when it could have been. */
  fun maybeLogAnalyticsForNotShowingCardLinkedRedemption()
}
