/*
 * Shows a PaymentSelectionScreen in the selection_view layout. Views are looked up once when the
 * runner is built. Each showRendering then pushes the action bar, call to action, option buttons
 * and language label into them, and points their clicks at the current rendering's callbacks. The
 * companion object is the layout binding that builds one runner per inflated view.
 */
package com.squareup.checkoutflow.core.paymentengineui

import android.view.View
import com.squareup.debounce.onClickDebounced
import com.squareup.locale.LocaleFormatter
import com.squareup.marketfont.MarketTextView
import com.squareup.sdk.reader.api.R
import com.squareup.ui.buyer.BuyerActionContainer
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.ui.ContainerHints
import com.squareup.workflow.ui.LayoutRunner

class PaymentSelectionLayoutRunner(view: View) : LayoutRunner<PaymentSelectionScreen> {
  /**
   * The layout must contain these ids. If one is missing, assigning it to a non-null property
   * makes construction fail.
   */
  private val buyerActionBar: BuyerNohoActionBar = view.findViewById(R.id.buyer_action_bar)
  private val buyerActionContainer: BuyerActionContainer = view.findViewById(R.id.options_container)

  private val languageSelectionButton: MarketTextView = view.findViewById(
    R.id.switch_language_button
  )

  override fun showRendering(
    rendering: PaymentSelectionScreen,
    containerHints: ContainerHints
  ) {
    buyerActionBar.updateRendering(rendering.actionBarRendering)
    buyerActionContainer.setCallToAction(rendering.callToAction)

    buyerActionContainer.apply {
      // The config is rebuilt on each rendering so the buttons always match the current options.
      // For example, options ["Card", "Cash"] give two buttons calling onIndexSelected(0) and
      // onIndexSelected(1).
      setConfig(
          BuyerActionContainer.Config(
              secondaryButtonInfos = rendering.options.mapIndexed { index, text ->
                BuyerActionContainer.SecondaryButtonInfo(text) {
                  // The lambda captures this rendering, so a click reports to the rendering that
                  // built the button.
                  rendering.onIndexSelected(index)
                }
              }
          )
      )
    }

    languageSelectionButton.setText(LocaleFormatter(rendering.locale).displayLanguage())
    // The listener is replaced on each rendering, so a click reaches the latest callback. Rapid
    // repeat taps are debounced.
    languageSelectionButton.onClickDebounced {
      rendering.onBuyerLanguageClicked()
    }
  }

  /**
   * The companion object acts as the binding that inflates selection_view for
   * PaymentSelectionScreen and wraps the view in a new runner.
   */
  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout(
    PaymentSelectionScreen::class,
    R.layout.selection_view,
    runnerConstructor = { view -> PaymentSelectionLayoutRunner(view) }
  )
}
