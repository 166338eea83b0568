package com.squareup.loyalty

import com.squareup.protos.client.bills.Cart

/** How the buyer left card-linked redemption. */
sealed class LoyaltyCardLinkedRedemptionFinished {
  /** A reward was redeemed: the cart as it now is, and the points it earns and spent. */
  data class RewardRedeemed(
    val cart: Cart,
    val pointsEarned: Int,
    val pointsSpent: Int
  ) : LoyaltyCardLinkedRedemptionFinished()

  /** The buyer redeemed nothing. */
  object Bypassed : LoyaltyCardLinkedRedemptionFinished()
}
