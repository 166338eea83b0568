/*
 * Binds each SoloSellerCashReceivedScreen to the inflated cash-received view. It plays the glyph's
 * success transition once, points the continue button at the rendering's callback, and fills the
 * title and subtitle. The text shows either the change out of the total or a no-change message.
 * Factory holds the injected formatter and resources, so only the view is passed per inflation.
 */
package com.squareup.tenderpayment.sellercashreceived

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marin.widgets.MarinSpinnerGlyph
import com.squareup.marketfont.MarketButton
import com.squareup.marketfont.MarketTextView
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.widgets.MessageView
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.LayoutRunner
import javax.inject.Inject

class SoloSellerCashReceivedLayoutRunner(
  view: View,
  private val moneyFormatter: Formatter<Money>,
  private val res: Res
) : LayoutRunner<SoloSellerCashReceivedScreen> {
  private val glyph: MarinSpinnerGlyph = view.findViewById(R.id.change_glyph)
  private val titleTextView: MarketTextView = view.findViewById(R.id.seller_cash_received_title)
  private val subtitleTextView: MessageView = view.findViewById(R.id.seller_cash_received_subtitle)
  private val continueButton: MarketButton = view.findViewById(R.id.seller_cash_received_continue)
  /**
   * Keeps later renderings for this view from replaying the glyph transition.
   */
  private var hasTransitioned = false

  override fun showRendering(
    rendering: SoloSellerCashReceivedScreen,
    containerHints: ContainerHints
  ) {
    if (!hasTransitioned) {
      glyph.transitionToSuccess()
      hasTransitioned = true
    }

    // The listener is replaced on every rendering so that a click calls the newest rendering's
    // onContinue rather than an older one's.
    continueButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onContinue()
      }
    })

    updateText(rendering)
  }

  private fun updateText(rendering: SoloSellerCashReceivedScreen) {
    val title: CharSequence
    val subtitle: CharSequence?

    if (rendering.hasChange) {
      title = res.phrase(R.string.change_hud_amount_change)
          .put("amount", moneyFormatter.format(rendering.changeAmount))
          .format()
      subtitle = res.phrase(R.string.change_hud_out_of_total)
          .put("total", moneyFormatter.format(rendering.total))
          .format()
    } else {
      title = res.getString(R.string.change_hud_no_change)
      // Setting null clears any subtitle left from an earlier rendering that had change.
      subtitle = null
    }

    titleTextView.text = title
    subtitleTextView.text = subtitle
  }

  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    private val res: Res
  ) {
    fun create(view: View): SoloSellerCashReceivedLayoutRunner {
      return SoloSellerCashReceivedLayoutRunner(
          view,
          moneyFormatter,
          res
      )
    }
  }
}
