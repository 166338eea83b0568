/*
 * Binds the pay-other tender layout to each PayOtherScreen rendering. The constructor looks up the
 * views once and sets up focus and keyboard handling. showRendering then updates the action bar,
 * disclaimer, helper text and handlers from the latest rendering. Taps on back, the up button and
 * the record-payment button go straight to the rendering's callbacks, and the record button passes
 * the typed note. Factory supplies the money formatter, so callers only provide the inflated view.
 */
package com.squareup.checkoutflow.payother

import android.view.View
import android.widget.TextView
import androidx.core.view.doOnDetach
import com.squareup.debounce.Debouncers
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.util.Views
import com.squareup.widgets.SelectableEditText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

internal class PayOtherLayoutRunner private constructor(
  private val view: View,
  private val moneyFormatter: Formatter<Money>
) : LayoutRunner<PayOtherScreen> {
  private val paymentNote: SelectableEditText = Views.findById(view, R.id.payment_note)
  private val actionBar: MarinActionBar = Views.findById<ActionBarView>(view, R.id.stable_action_bar)
      .presenter
  private val helperText: TextView = Views.findById(view, R.id.other_payment_type_helper_text)
  private val disclaimerText: TextView = Views.findById(view, R.id.other_tender_disclaimer)
  private val tenderButton: View = Views.findById(view, R.id.pay_other_record_payment_button)

  init {
    // Posting defers the focus request until the view's queued work runs, rather than during
    // construction.
    paymentNote.post { paymentNote.requestFocus() }
    // Hides the keyboard once the view leaves the window, or right away if it is not attached.
    view.doOnDetach { Views.hideSoftKeyboard(it) }
  }

  override fun showRendering(
    rendering: PayOtherScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Back and click handlers are replaced on every rendering so they always call the newest
    // rendering's callbacks, not ones captured earlier.
    view.setBackHandler { rendering.onBackSelected(Unit) }
    updateActionBar(rendering)
    Views.setTextAndVisibility(disclaimerText, rendering.disclaimerTextId)
    Views.setTextAndVisibility(helperText, rendering.helperTextId)
    // The click goes through Debouncers.debounce and then hands the current note text to
    // onChargeSelected.
    tenderButton.setOnClickListener(Debouncers.debounce {
      rendering.onChargeSelected(getNoteText())
    })
  }

  private fun updateActionBar(rendering: PayOtherScreen) {
    // The up button label is the formatted amount, a space, then the display name; for example, an
    // amount formatted as "$12.00" with the name "Check" reads "$12.00 Check".
    actionBar.setConfig(
        actionBar.config.buildUpon()
            .setUpButtonTextBackArrow(
                String.format(
                    "%s %s",
                    moneyFormatter.format(rendering.amountDue),
                    rendering.tenderTypeDisplayName
                )
            )
            .showUpButton {
              rendering.onBackSelected(Unit)
            }
            .hidePrimaryButton()
            .setBackground(R.drawable.marin_white_border_bottom_light_gray_1px)
            .build())
  }

  /**
   * A null Editable gives an empty string, so onChargeSelected never receives null.
   */
  private fun getNoteText() = paymentNote.text?.toString().orEmpty()

  class Factory @Inject constructor(private val moneyFormatter: Formatter<Money>) {
    fun create(view: View): PayOtherLayoutRunner {
      return PayOtherLayoutRunner(
          view,
          moneyFormatter
      )
    }
  }
}
