/*
 * On attach, sets an X up button that closes the card and sends back presses to the same close. It
 * then shows the runner's points with their term and sends the add and remove buttons to the
 * adjust screen with the matching direction. The balance is read only once, at attach, so a
 * changed balance shows only after the view attaches again.
 */
package com.squareup.ui.crm.cards.loyalty

import android.view.View
import android.widget.TextView
import com.squareup.glyph.GlyphTypeface
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen.Runner.AdjustmentType
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import shadow.com.squareup.coordinators.Coordinator

/** Shows the balance; its buttons open the adjustment that adds or removes points. */
class ViewLoyaltyBalanceCoordinator(
  private val runner: ViewLoyaltyBalanceScreen.Runner,
  private val res: Res,
  private val pointsTermsFormatter: PointsTermsFormatter
) : Coordinator() {
  override fun attach(view: View) {
    super.attach(view)
    ActionBarView.findIn(view).setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_loyalty_balance_title))
            .showUpButton { runner.closeViewLoyaltyBalanceScreen() }
            .build()
    )
    // Back and the X both call the same close, so the card has one exit.
    view.setBackHandler { runner.closeViewLoyaltyBalanceScreen() }
    Views.findById<TextView>(view, R.id.crm_loyalty_balance).text =
        pointsTermsFormatter.pointsWithSuffix(runner.loyaltyStatusPoints)
    Views.findById<View>(view, R.id.crm_loyalty_add_points)
        .setOnClickListener { runner.showAdjustPointsScreen(AdjustmentType.ADD) }
    Views.findById<View>(view, R.id.crm_loyalty_remove_points)
        .setOnClickListener { runner.showAdjustPointsScreen(AdjustmentType.REMOVE) }
  }
}
