/*
 * Shows the screen's coupons as checkboxes and tracks the checked ones in a set. The action bar's
 * close button and the back handler both close the screen through the runner, and the void button
 * hands the runner the checked coupons. Each time the runner emits a coupon list, the rows are
 * rebuilt and checks are kept only on coupons still present.
 */
package com.squareup.ui.crm.v2.profile

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.client.coupons.Coupon
import com.squareup.sdk.reader.api.R
import com.squareup.ui.library.coupon.CouponDiscountFormatter
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator

/** One checkable row per coupon; "void" voids the checked ones, and is off until one is. */
class ManageCouponsAndRewardsCoordinator @Inject constructor(
  private val runner: ManageCouponsAndRewardsScreen.Runner,
  private val res: Res,
  private val couponDiscountFormatter: CouponDiscountFormatter,
  private val locale: Locale
) : Coordinator() {
  /**
   * The set keeps insertion order, so coupons reach voidSelectedCoupons in the order they were
   * checked. For example, checking A, then C, then unchecking A leaves [C].
   */
  private val selected = linkedSetOf<Coupon>()
  private var coupons: Disposable? = null
  private lateinit var actionBar: MarinActionBar

  override fun attach(view: View) {
    super.attach(view)
    actionBar = ActionBarView.findIn(view)
    // Void starts disabled and is enabled only while the set is non-empty.
    actionBar.setConfig(MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_coupons_and_rewards_manage_title))
        .showUpButton { runner.closeManageCouponsAndRewardsScreen() }
        .setPrimaryButtonText(res.getString(R.string.crm_coupons_and_rewards_void_action).uppercase(locale))
        .showPrimaryButton { runner.voidSelectedCoupons(selected.toList()) }
        .setPrimaryButtonEnabled(false)
        .build())
    view.setBackHandler { runner.closeManageCouponsAndRewardsScreen() }

    val list = Views.findById<LinearLayout>(view, R.id.crm_manage_coupons_list)
    coupons = runner.couponsToManage().subscribe { all ->
      selected.retainAll(all.toSet())
      list.removeAllViews()
      all.forEach { coupon ->
        list.addView(CheckBox(view.context).apply {
          text = couponDiscountFormatter.format(coupon)
          // The check is set before the listener is attached, so restoring it does not fire the
          // listener.
          isChecked = coupon in selected
          setOnCheckedChangeListener { _, checked ->
            if (checked) selected += coupon else selected -= coupon
            actionBar.setPrimaryButtonEnabled(selected.isNotEmpty())
          }
        })
      }
      actionBar.setPrimaryButtonEnabled(selected.isNotEmpty())
    }
  }

  override fun detach(view: View) {
    coupons?.dispose()
    super.detach(view)
  }
}
