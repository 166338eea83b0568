package com.squareup.ui.crm.v2.profile

import com.squareup.server.account.status.RewardTier

/**
 * A reward tier in the customer's loyalty section: [coupons] are the tier's rewards already on the
 * cart; [enabled] when the customer can redeem it.
 */
data class CompactLoyaltyRewardRow(
  val tierProto: RewardTier,
  val name: String,
  val points: String,
  val coupons: List<String>,
  val enabled: Boolean,
  val onRowRemoved: CompactLoyaltyRewardRow.() -> Unit,
  val onRowRedeemed: CompactLoyaltyRewardRow.() -> Unit
)
