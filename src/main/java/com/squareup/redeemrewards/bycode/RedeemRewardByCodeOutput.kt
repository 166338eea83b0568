package com.squareup.redeemrewards.bycode

import com.squareup.protos.client.coupons.Coupon

sealed class RedeemRewardByCodeOutput {
  /** The code entered found [coupon], which the seller chose to redeem. */
  data class RewardRedeemed(val coupon: Coupon) : RedeemRewardByCodeOutput()

  /** The seller left without redeeming. */
  object Cancelled : RedeemRewardByCodeOutput()
}
