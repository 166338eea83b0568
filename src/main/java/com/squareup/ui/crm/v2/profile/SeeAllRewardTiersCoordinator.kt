/*
 * Drives the screen that lists every loyalty reward tier. On attach it finds the action bar and
 * list, and routes both the up button and system back to `cancelSeeAllRewardTiersScreen`. It then
 * turns each loyalty status emission into points, which `getSpendablePoints` reduces to zero when
 * redemption is off, and fills the list from them. A feature flag picks one of two renderers:
 * cycler compact rows that can be redeemed and removed, or the older `RewardAdapter` that only
 * redeems. Subscriptions go through `subscribeWith(view)`, which ties them to the attached view.
 */
package com.squareup.ui.crm.v2.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.glyph.GlyphTypeface
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.ui.RewardAdapter
import com.squareup.loyalty.ui.RewardAdapterHelper
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.cycler.toDataSource

class SeeAllRewardTiersCoordinator @Inject constructor(
  val runner: SeeAllRewardTiersScreen.Runner,
  private val res: Res,
  private val rewardAdapterHelper: RewardAdapterHelper,
  private val loyaltySettings: LoyaltySettings,
  private val features: Features,
  private val rewardRecyclerViewHelper: RewardRecyclerViewHelper
) : Coordinator() {
  private lateinit var actionBar: MarinActionBar
  private lateinit var recyclerView: RecyclerView

  /**
   * Used only on the path where the flag is off.
   */
  private val rewardTiersAdapter = RewardAdapter()

  override fun attach(view: View) {
    super.attach(view)
    // Must run before anything else here, because reading the `lateinit` fields earlier throws
    // `UninitializedPropertyAccessException`.
    bindViews(view)

    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.X,
                res.getString(R.string.crm_loyalty_program_section_all_loyalty_rewards)
            )
            .showUpButton { runner.cancelSeeAllRewardTiersScreen() }
            .build()
    )

    view.setBackHandler {
      runner.cancelSeeAllRewardTiersScreen()
    }

    // The flag is read once per attach, so toggling it only affects the next attach.
    if (applyMultipleCoupons()) {
      val myRecyclerView = recyclerView
      val recycler = rewardRecyclerViewHelper.createRecyclerFor(recyclerView = myRecyclerView)

      // Each status emission rebuilds the whole row list and hands it to the recycler, which diffs
      // it. The row callbacks convert the row's tier proto into a reward tier: removing calls
      // `unredeemRewardTier`, and redeeming calls `rewardTierClicked`.
      runner.loyaltyStatus()
          .map { LoyaltyServiceHelper.getPointsFromGetLoyaltyStatus(it) }
          .map { points ->
            rewardRecyclerViewHelper.createRowData(
                spendablePoints = getSpendablePoints(points),
                holdsCoupons = runner.holdsCoupons,
                onRewardRowRemoved = {
                  runner.unredeemRewardTier(this.tierProto.toRewardTier())
                },
                onRewardRowRedeemed = {
                  runner.rewardTierClicked(this.tierProto.toRewardTier())
                }
            )
          }
          .subscribeWith(view) { rows ->
            recycler.update { data = rows.toDataSource() }
          }
    } else {
      recyclerView.adapter = rewardTiersAdapter
      recyclerView.addItemDecoration(NohoEdgeDecoration(view.resources))

      // `switchMap` disposes the previous helper stream when new points arrive, so items built
      // from an older status cannot overwrite newer ones.
      runner.loyaltyStatus()
          .map { LoyaltyServiceHelper.getPointsFromGetLoyaltyStatus(it) }
          .switchMap { points ->
            rewardAdapterHelper.createRewardWrapperList(
                Observable.just(getSpendablePoints(points)),
                runner.holdsCoupons
            ) { rewardTier ->
              runner.rewardTierClicked(rewardTier)
            }
          }
          .subscribeWith(view) { items ->
            rewardTiersAdapter.setItems(items)
          }
    }
  }

  /**
   * The spendable points is the statusPoints if user can redeem points
   * otherwise is 0.
   */
  private fun getSpendablePoints(statusPoints: Int): Int {
    return if (!loyaltySettings.canRedeemPoints()) {
      0
    } else {
      statusPoints
    }
  }


  override fun detach(view: View) {
    super.detach(view)
  }

  private fun bindViews(view: View) {
    actionBar = ActionBarView.findIn(view)
    recyclerView = Views.findById(view, R.id.crm_see_all_loyalty_tiers_list)
  }

  /**
   * Checked against the server feature settings each time it is called.
   */
  private fun applyMultipleCoupons(): Boolean =
    features.isEnabled(DISCOUNT_APPLY_MULTIPLE_COUPONS)
}
