package com.squareup.loyalty.cardlinked.redemption.workflow

/** How card-linked redemption ended. */
sealed class CardLinkedRedemptionOutput {
  /** The buyer redeemed a reward. */
  object Success : CardLinkedRedemptionOutput()

  /** Redeeming failed. */
  object Failure : CardLinkedRedemptionOutput()

  /** The buyer chose no reward. */
  object SkipCardLinkedRedemption : CardLinkedRedemptionOutput()
}
