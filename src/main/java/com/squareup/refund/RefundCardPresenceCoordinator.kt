/*
 * Drives the card-presence screen of a refund. On attach it binds the views, shows each new screen
 * state from the runner until a state asks to stop, and sets an X up button that cancels through
 * the runner. The subscription is disposed when the view detaches.
 */
package com.squareup.refund

import android.view.View
import android.widget.TextView
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.findById
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.util.setVisibleOrGone
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator

class RefundCardPresenceCoordinator @Inject constructor(
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  private val runner: CardPresentRefundRunner
) : Coordinator() {

  interface ParentComponent {
    fun refundCardPresenceCoordinator(): RefundCardPresenceCoordinator
  }

  private lateinit var actionBar: ActionBarView
  private lateinit var message: MarinGlyphMessage
  private lateinit var total: TextView

  /**
   * Obtained once when the coordinator is built, and subscribed again on every attach.
   */
  val data: Observable<CardPresentRefundScreenData> =
    runner.cardPresentScreenData()

  override fun attach(view: View) {
    super.attach(view)
    // Must run before the subscription, because updateView writes to these lateinit views and the
    // stream may emit immediately.
    bindViews(view)

    view.disposeOnDetach {
      // Repeated equal states are skipped. The first state with stopListeningToScreenDataNow set
      // is not shown and ends the subscription, so the view keeps its last state until the next
      // attach.
      data
        .distinctUntilChanged()
        .takeWhile { cardPresentRefundScreenData ->
          !cardPresentRefundScreenData.stopListeningToScreenDataNow
        }
        .subscribe {
          updateView(it)
        }
    }

    // The up button has a glyph but no text, and the cancel string is given as its description.
    actionBar.presenter.setConfig(
        MarinActionBar.Config.Builder()
            .setUpButtonGlyphNoText(GlyphTypeface.Glyph.X, res.getString(R.string.cancel_refund))
            .setUpButtonEnabled(true)
            .showUpButton { runner.cancelCardPresenceScreen() }
            .build()
    )
  }

  private fun updateView(data: CardPresentRefundScreenData) {
    message.setGlyph(data.glyph)
    message.setTitle(data.title)
    message.setMessage(data.message)
    // A null total hides the amount line. Otherwise the formatted money is placed into the
    // refund_amount phrase under the key "amount".
    if (data.total != null) {
      total.setVisibleOrGone(true)
      total.text = res.phrase(R.string.refund_amount)
          .put("amount", moneyFormatter.format(data.total))
          .format()
          .toString()
    } else {
      total.setVisibleOrGone(false)
    }
  }

  private fun bindViews(view: View) {
    actionBar = view.findById(R.id.stable_action_bar)
    message = view.findById(R.id.card_present_refund_message_panel)
    total = view.findById(R.id.refund_total)
  }
}
