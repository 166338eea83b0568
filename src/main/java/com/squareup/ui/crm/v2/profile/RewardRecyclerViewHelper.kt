/*
 * Turns the configured loyalty reward tiers into `CompactLoyaltyRewardRow` items and sets up a
 * cycler `Recycler` that renders them. `createRowData` builds one row per tier, marks which
 * coupons the cart already holds, and decides whether each row is usable. `createRecyclerFor`
 * binds those rows into a `RecyclerView`. Callers feed the rows to the recycler's `update`.
 */
package com.squareup.ui.crm.v2.profile

import androidx.recyclerview.widget.RecyclerView
import com.squareup.checkout.HoldsCoupons
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.noho.Edges
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.recycler.RecyclerFactory
import com.squareup.sdk.reader.api.R
import javax.inject.Inject
import shadow.com.squareup.cycler.Recycler

class RewardRecyclerViewHelper @Inject constructor(
  private val loyaltySettings: LoyaltySettings,
  private val pointsTermsFormatter: PointsTermsFormatter,
  private val recyclerFactory: RecyclerFactory
) {

  /**
   * Returns an empty list when `rewardTiers()` is null. Every tier must have a non-null name and
   * coupon definition token, or `!!` throws. A row's coupons are the tokens of coupons already
   * added for that tier's definition, or an empty list when `holdsCoupons` is null.
   */
  fun createRowData(
    spendablePoints: Int,
    holdsCoupons: HoldsCoupons?,
    onRewardRowRemoved: CompactLoyaltyRewardRow.() -> Unit,
    onRewardRowRedeemed: CompactLoyaltyRewardRow.() -> Unit
  ) = loyaltySettings.rewardTiers()?.map {
    // Example: with 12 spendable points and coupons present, a 10-point tier is enabled and a
    // 15-point tier is not. With `holdsCoupons` null, every row is disabled.
    CompactLoyaltyRewardRow(
        it,
        name = it.name!!,
        points = pointsTermsFormatter.pointsWithSuffix(it.points),
        coupons = holdsCoupons?.getAllAddedCoupons(it.coupon_definition_token!!)
          ?.map { coupon -> coupon.couponToken!! } ?: listOf(),
        enabled = it.points <= spendablePoints && holdsCoupons != null,
        onRowRemoved = onRewardRowRemoved,
        onRowRedeemed = onRewardRowRedeemed
    )
  } ?: listOf()

  /**
   * Adopts the given view and runs diffing on the factory's main and background dispatchers. It
   * registers a single row type, which inflates `compact_loyalty_reward_row`.
   */
  fun createRecyclerFor(recyclerView: RecyclerView): Recycler<CompactLoyaltyRewardRow> {
    return Recycler.adopt(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      row<CompactLoyaltyRewardRow, CompactLoyaltyRewardRowView> {
        create(R.layout.compact_loyalty_reward_row) {
          // Runs on every bind or rebind, so the view must fully reset from `item`.
          bind { _, item -> view.bind(item) }
        }
      }
      // Every row gets the same default edge: the bottom one.
      extension(EdgesExtensionSpec<CompactLoyaltyRewardRow>().apply { default = Edges.BOTTOM })
    }
  }
}
