/*
 * Fills the all-coupons screen. It sets up an action bar whose up button closes the screen through
 * the runner, with back doing the same. It then subscribes to the runner's loyalty status and
 * rebuilds the coupon list on each response, one formatted line per coupon. The subscription is
 * kept from attach and disposed in detach.
 */
package com.squareup.ui.crm.v2.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.ui.library.coupon.CouponDiscountFormatter
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator

/** Lists each of the customer's coupons with its discount. */
class AllCouponsAndRewardsCoordinator @Inject constructor(
  private val runner: AllCouponsAndRewardsScreen.Runner,
  private val res: Res,
  private val couponDiscountFormatter: CouponDiscountFormatter,
  private val locale: Locale
) : Coordinator() {
  private var status: Disposable? = null

  override fun attach(view: View) {
    super.attach(view)
    // The title is the rewards header string upper-cased in the injected locale.
    ActionBarView.findIn(view).setConfig(MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
            res.getString(R.string.crm_rewards_section_header).uppercase(locale))
        .showUpButton { runner.closeAllCouponsAndRewardsScreen() }
        .build())
    view.setBackHandler { runner.closeAllCouponsAndRewardsScreen() }

    val list = Views.findById<LinearLayout>(view, R.id.crm_all_coupons_list)
    status = runner.loyaltyStatus().subscribe { response ->
      list.removeAllViews()
      response.coupon.forEach { coupon ->
        list.addView(TextView(view.context).apply { text = couponDiscountFormatter.format(coupon) })
      }
    }
  }

  override fun detach(view: View) {
    // Ends the subscription, so later responses no longer touch the detached view.
    status?.dispose()
    super.detach(view)
  }
}
