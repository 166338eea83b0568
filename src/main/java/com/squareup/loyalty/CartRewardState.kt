/*
 * Records, for each loyalty reward tier, which coupon tokens the cart currently holds for that
 * tier's coupon definition. The companion factory reads tiers from LoyaltySettings and added
 * coupons from HoldsCoupons, and the result is Parcelable so it can be saved and restored.
 */
package com.squareup.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkout.HoldsCoupons
import com.squareup.server.account.status.RewardTier
import kotlinx.parcelize.Parcelize

/**
 * Helper class to keep track of the loyalty coupons applied to the current cart.
 */
@Parcelize
data class CartRewardState(val rewardTiers: List<RewardTierState>) : Parcelable {

  @Parcelize
  data class RewardTierState(
    val rewardTier: RewardTier,
    val appliedCouponTokens: List<String>
  ) : Parcelable

  companion object {

    fun createCartRewardState(
      holdsCoupons: HoldsCoupons,
      loyaltySettings: LoyaltySettings
    ): CartRewardState {
      // When the settings return null tiers, the state holds an empty list rather than null.
      return CartRewardState(
          rewardTiers = loyaltySettings.rewardTiers()
              ?.map {
                RewardTierState(
                    rewardTier = it,
                    appliedCouponTokens = holdsCoupons.getAllAddedCoupons(
                        it.coupon_definition_token!!
                    )
                        .mapNotNull { discount ->
                          discount.couponToken
                        }
                )
              } ?: emptyList()
      )
    }
  }
}
