/*
 * Fills the expiring-points screen. It sets up an action bar and a back handler that both close
 * the screen through the runner, then shows the current balance and a list loaded from the runner.
 * Each deadline with an expiry date becomes one line, and a failed load shows one error line
 * instead. The load is disposed on detach.
 */
package com.squareup.ui.crm.v2.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.glyph.GlyphTypeface
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.sdk.reader.api.R
import com.squareup.text.LongForm
import com.squareup.util.ProtoDates
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator

/** Lists the customer's point balance and the dates those points expire. */
class ExpiringPointsCoordinator @Inject constructor(
  private val runner: ExpiringPointsScreen.Runner,
  private val pointsTermsFormatter: PointsTermsFormatter,
  @LongForm private val dateFormat: DateFormat
) : Coordinator() {
  private var load: Disposable? = null

  override fun attach(view: View) {
    super.attach(view)
    val actionBar = ActionBarView.findIn(view)
    actionBar.setConfig(MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, view.context.getString(R.string.crm_loyalty_expiring_points))
        .showUpButton { runner.closeExpiringPointsScreen() }
        .build())
    view.setBackHandler { runner.closeExpiringPointsScreen() }

    val balance = Views.findById<TextView>(view, R.id.crm_expiring_points_balance)
    val list = Views.findById<LinearLayout>(view, R.id.crm_expiring_points_list)
    // The balance is read at once on attach, before the deadlines arrive.
    balance.text = pointsTermsFormatter.pointsWithSuffix(runner.currentLoyaltyPoints())
    // Clearing in the callback means a result replaces whatever the list showed before.
    load = runner.getExpiringPoints().subscribe { result ->
      list.removeAllViews()
      result.handle({ deadlines ->
        deadlines.mapNotNull { it.expires_at }.forEach { date ->
          val text = dateFormat.format(ProtoDates.calendarFromYmd(date).time)
          list.addView(TextView(view.context).apply {
            this.text = view.resources.getString(R.string.crm_loyalty_points_expire_on, text)
          })
        }
      }, {
        list.addView(TextView(view.context).apply { setText(R.string.crm_loyalty_expiring_points_error) })
      })
    }
  }

  override fun detach(view: View) {
    // Stops a load that is still pending, so it cannot fill the list after detach.
    load?.dispose()
    super.detach(view)
  }
}
