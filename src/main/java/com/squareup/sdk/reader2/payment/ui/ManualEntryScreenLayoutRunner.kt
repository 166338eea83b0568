/*
 * Binds the manual entry layout to the latest ManualEntryScreen rendering. The listeners are set
 * once, in init, and read the stored rendering when they fire, while showRendering refreshes the
 * texts and the back handler on every rendering. A valid card from the editor, through the charge
 * button or the editor's own charge action, goes to the rendering's handler; back, from either the
 * button or the system, calls onBack.
 */
package com.squareup.sdk.reader2.payment.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.register.widgets.card.CardEditor
import com.squareup.register.widgets.card.OnCardListener
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.ManualEntryScreen
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.util.LocaleTextModel
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.setBackPressedHandler

/**
 * A [LayoutRunner] for [PaymentScreen.ManualEntryScreen]: the amount and the SDK's card editor as
 * it comes (number, expiry, CVV, postal code). Charge, or done on the last field, hands the card
 * to the payment once every field is valid.
 */
internal class ManualEntryScreenLayoutRunner(
  private val view: View
) : LayoutRunner<ManualEntryScreen> {

  private val amountView: TextView = view.findViewById(R.id.sqrsdk2_amount)
  private val breakdownView: TextView = view.findViewById(R.id.sqrsdk2_breakdown)
  private val backButton: View = view.findViewById(R.id.sqrsdk2_back_button)
  private val cardEditor: CardEditor = view.findViewById(R.id.sqrsdk2_card_editor)
  private val chargeButton: Button = view.findViewById(R.id.sqrsdk2_charge_button)
  /**
   * Null until the first showRendering, so the listeners in init use safe calls.
   */
  private var rendering: ManualEntryScreen? = null

  init {
    // Stays disabled until the editor holds a card, which is updated on every change below.
    chargeButton.isEnabled = false
    cardEditor.setOnCardListener(object : OnCardListener {
      override fun onCardChanged() {
        // cardEditor.card is null while any field is invalid, so the button is enabled only for a
        // card that can be charged.
        chargeButton.isEnabled = cardEditor.card != null
      }

      override fun onChargeCardClicked() = charge()
    })
    // Debounced, so a double tap does not send the card twice.
    chargeButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) = charge()
    })
    backButton.setOnClickListener { rendering?.onBack?.invoke() }
  }

  override fun showRendering(
    rendering: ManualEntryScreen,
    viewEnvironment: ViewEnvironment
  ) {
    this.rendering = rendering
    amountView.text = rendering.formattedAmount
    // The breakdown is a text model and is resolved against the view's context each time.
    breakdownView.text = rendering.formattedTipBreakdown.evaluate(view.context)
    // The charge label is formatted in the buyer's locale, with the formatted amount in the
    // phrase's "amount" placeholder.
    chargeButton.text = LocaleTextModel(
        rendering.buyerLocale,
        PhraseModel(R.string.sqrsdk2_charge).with("amount", rendering.formattedAmount)
    ).evaluate(view.context)
    // Set again for each rendering, so a system back press always calls the latest onBack.
    view.setBackPressedHandler { rendering.onBack() }
  }

  /**
   * Shared by the button and the editor's charge action. It does nothing while the editor has no
   * valid card or before any rendering is shown.
   */
  private fun charge() {
    val card = cardEditor.card ?: return
    rendering?.handler?.invoke(card, true)
  }

  /**
   * The companion object is the ViewFactory: it inflates the layout and creates a runner for each
   * view.
   */
  companion object :
    ViewFactory<ManualEntryScreen> by LayoutRunnerViewFactory(
      ManualEntryScreen::class,
      R.layout.payment_manual_entry_screen_view,
      ::ManualEntryScreenLayoutRunner
    )
}
