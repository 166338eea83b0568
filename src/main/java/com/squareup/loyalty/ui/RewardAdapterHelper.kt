/*
 * Builds a live list of reward rows from the reward tiers in the loyalty settings.
 * createRewardWrapperList makes one Observable per tier that maps each point total to a wrapper
 * through createRewardWrapper. It combines these so that a new list is emitted whenever any total
 * emits. Each row is applied, clickable or disabled, depending on whether the tier's coupon is
 * already added and whether the contact has enough points.
 */
package com.squareup.loyalty.ui

import com.squareup.checkout.HoldsCoupons
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.protos.client.loyalty.RewardTier
import com.squareup.sdk.reader.api.R
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Helper class for Loyalty Reward Adapters
 */
@Deprecated("Use RewardRecyclerViewHelper when feature flag [DISCOUNT_APPLY_MULTIPLE_COUPONS] is on")
open class RewardAdapterHelper @Inject constructor(
  val loyaltySettings: LoyaltySettings,
  val pointsTermsFormatter: PointsTermsFormatter
) {
  /**
   * Generates RewardWrapper from a given [RewardTier] and optional point total.
   *
   * Configures redeem button caption and type based on whether the reward is applied and on point total.
   */
  private fun createRewardWrapper(
    rewardTier: RewardTier,
    isRewardAppliedToCart: Boolean,
    optionalContactPointTotal: Int = 0,
    applyEvent: () -> Unit
  ): RewardWrapper {
    // The applied state is checked before the point total, so a tier already in the cart shows the
    // applied caption even when points fall short.
    return if (isRewardAppliedToCart) {
      RewardWrapper(
          title = rewardTier.name,
          buttonCaption = pointsTermsFormatter.formatPhrase(
              rewardTier.points, R.string.points_redeem_button_applied),
          type = RewardWrapper.Type.AppliedToCart
      )
    } else if (optionalContactPointTotal >= rewardTier.points) {
      // Equal totals qualify: a total of 100 against a 100-point tier gives a clickable row.
      RewardWrapper(
          title = rewardTier.name,
          buttonCaption = pointsTermsFormatter.formatPhrase(
              rewardTier.points, R.string.points_redeem_button),
          type = RewardWrapper.Type.Clickable(applyEvent)
      )
    } else {
      RewardWrapper(
          title = rewardTier.name,
          buttonCaption = pointsTermsFormatter.formatPhrase(
              rewardTier.points, R.string.points_redeem_button_disabled),
          type = RewardWrapper.Type.Disabled
      )
    }
  }

  /**
   * Generates an Observable of a List of RewardWrappers generated from the reward settings
   */
  fun createRewardWrapperList(
    contactPointTotal: Observable<Int>,
    holdsCoupons: HoldsCoupons?,
    applyEvent: (RewardTier) -> Unit
  ): Observable<List<RewardWrapper>> {
    val rewardWrapperObservableList = mutableListOf<Observable<RewardWrapper>>()

    // Without holdsCoupons the total is fixed at 0 and no coupon counts as added, so a tier is
    // clickable only when it costs 0 points or less.
    loyaltySettings.rewardTiers()?.forEach { rewardTier ->
      val tierPointTotal = if (holdsCoupons != null) contactPointTotal else Observable.just(0)
      // Checked once when the list is built, not on each emission, so coupons added later do not
      // change a row until the list is built again.
      val couponAlreadyAdded =
          !holdsCoupons?.getAllAddedCoupons(rewardTier.coupon_definition_token).isNullOrEmpty()

      rewardWrapperObservableList +=
          tierPointTotal.map { pointTotal ->
            createRewardWrapper(rewardTier.toRewardTier(), couponAlreadyAdded, pointTotal) {
              applyEvent(rewardTier.toRewardTier())
            }
          }
    }

    // combineLatest with no sources emits no list, so an empty list is emitted directly instead.
    return if (rewardWrapperObservableList.isEmpty()) {
      Observable.just(ArrayList())
    } else {
      // Emits only after every tier's Observable has emitted at least once, and keeps the rows in
      // tier order.
      Observable.combineLatest(rewardWrapperObservableList) {
        it.map { it as RewardWrapper }.toList()
      }
    }
  }
}
