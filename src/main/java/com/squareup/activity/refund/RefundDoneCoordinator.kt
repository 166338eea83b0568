/*
 * Drives the refund-complete screen. On attach it binds the action bar and glyph message, then
 * re-renders the title and message each time the RefundData stream emits a value that differs from
 * the previous one. The title shows the total refunded amount. The message names the single
 * refunded tender or a gift-card destination, or joins all refunded tenders into one list. Both
 * the up button and the primary Done button report to the same handler, and the subscription is
 * disposed when the view detaches.
 */
package com.squareup.activity.refund

import android.view.View
import com.squareup.billhistory.model.TenderHistory
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marin.widgets.MarinGlyphMessage
import com.squareup.phrase.Phrase
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Cards
import com.squareup.text.Formatter
import com.squareup.util.ListPhrase
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.Card
import shadow.com.squareup.coordinators.Coordinator

class RefundDoneCoordinator(
  private val res: Res,
  private val data: Observable<RefundData>,
  private val eventHandler: RefundDoneHandler,
  private val moneyFormatter: Formatter<Money>
) : Coordinator() {
  private lateinit var actionBarView: ActionBarView
  private lateinit var doneGlyphView: MarinGlyphMessage

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)
    // bindViews must run before subscribing, because updateView writes into the lateinit views and
    // an emission could arrive as soon as the subscription starts.
    data.distinctUntilChanged()
        .subscribe(::updateView)
        .disposeOnDetach(view)
  }

  private fun bindViews(view: View) {
    actionBarView = Views.findById(view, R.id.stable_action_bar)
    doneGlyphView = Views.findById(view, R.id.activity_applet_issue_refund_view_glyph_view)

    configureActionBar()
  }

  private fun updateView(data: RefundData) {
    updateTitleAndMessage(data)
  }

  private fun updateTitleAndMessage(data: RefundData) {
    val title = Phrase.from(res.getString(R.string.refunded_amount))
        .put("amount", moneyFormatter.format(data.displayRefundMoney))
        .format()

    // A single tender uses its default message or the gift-card text. Two or more are joined with
    // the long list pattern; for example, a cash refund plus a card refund gives the cash name
    // with its amount followed by the card's name.
    val message = tendersWithRefunds(data).let { tenders ->
      if (tenders.size == 1) {
        getFormattedRefundToGiftCardNameOrDefault(data, tenders[0].defaultMessage())
      } else {
        ListPhrase.from(res.getString(R.string.list_pattern_long_nonfinal_separator))
            .format(tenders.map { it.formatTenderForDetails() })
      }
    }

    doneGlyphView.apply {
      setTitle(title)
      setMessage(message)
    }
  }

  /**
   * Returns tenders with either a refund amount greater than 0 or a tender type of no-sale.
   */
  private fun tendersWithRefunds(
    data: RefundData
  ): List<TenderDetails> = data.tenderDetails.filter {
    it.refundMoney.amount > 0 || it.type == TenderHistory.Type.NO_SALE
  }

  /**
   * Only cash and other tenders get their refund amount beside the name; every other type shows
   * the name alone.
   */
  private fun TenderDetails.formatTenderForDetails(): CharSequence = when (type) {
    TenderHistory.Type.CASH, TenderHistory.Type.OTHER ->
      Phrase.from(res.getString(R.string.refund_tender_type_and_amount))
          .put("tender_type", name)
          .put("amount", moneyFormatter.format(refundMoney))
          .format()
    else -> name
  }

  private fun configureActionBar() {
    actionBarView.presenter.setConfig(MarinActionBar.Config.Builder()
        .showUpButton { eventHandler.onDonePressed() }
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.refund_complete))
        .setPrimaryButtonText(res.getString(R.string.done))
        .showPrimaryButton { eventHandler.onDonePressed() }
        .build())
  }

  /**
   * Felica cards of the QuicPay or iD brand get a brand-specific phrase with the last four
   * characters of the tender name; any other tender falls back to its name.
   */
  private fun TenderDetails.defaultMessage(): CharSequence = if (cardBrand == Card.Brand.FELICA) {
    when (felicaBrand) {
      CardTender.Card.FelicaBrand.FELICA_QP -> res.phrase(R.string.refund_felica_quicpay)
          .put("last_four", this.name.getLastFourForEmoney())
          .format()
      CardTender.Card.FelicaBrand.FELICA_ID -> res.phrase(R.string.refund_felica_id)
          .put("last_four", this.name.getLastFourForEmoney())
          .format()
      else -> name
    }
  } else {
    name
  }

  private fun CharSequence.getLastFourForEmoney(): CharSequence {
    val length = this.length
    // Takes the final four characters, so the sequence must have at least four or subSequence
    // throws.
    return subSequence(length - 4, length)
  }

  private fun getFormattedRefundToGiftCardNameOrDefault(
    data: RefundData,
    default: CharSequence
  ): CharSequence {
    // When the destination gift card has a pan, the message shows the Square gift card brand with
    // its unmasked digits instead of the tender's own message.
    return if (data.destinationGiftCard.pan != null) {
      Cards.formattedBrandAndUnmaskedDigits(
          res,
          Card.Brand.SQUARE_GIFT_CARD_V2,
          data.destinationGiftCard.unmaskedDigits)
    } else {
      default
    }
  }

  interface RefundDoneHandler {
    fun onDonePressed()
  }

  class Factory @Inject constructor(
    private val res: Res,
    private val moneyFormatter: Formatter<Money>
  ) {
        fun create(
          data: Observable<RefundData>,
          eventHandler: RefundDoneHandler
        ): RefundDoneCoordinator {
          return RefundDoneCoordinator(res, data, eventHandler, moneyFormatter)
        }
  }
}
