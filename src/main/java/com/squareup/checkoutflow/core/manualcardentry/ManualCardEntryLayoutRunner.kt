/*
 * Shows a ManualCardEntryScreen in the manual_card_entry layout, in the right-hand spot. Each
 * rendering sets the back handler, sets up the card editor with the screen's country, postal-code
 * setting and hint, then updates the action bar, helper text and charge button. The charge button
 * is enabled only while the editor returns a card. The editor's validate callback and each new
 * rendering both recompute that state. Charging passes the editor's card to the rendering's
 * onChargeClicked.
 */
package com.squareup.checkoutflow.core.manualcardentry

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnDetach
import com.squareup.container.spot.Spots
import com.squareup.debounce.onClickDebounced
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.card.CardEditor
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.register.widgets.card.OnCardListener
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class ManualCardEntryLayoutRunner(
  private val view: View
) : LayoutRunner<ManualCardEntryScreen> {
  private val actionBarView: ActionBarView = view.findViewById(R.id.stable_action_bar)
  private val cardEditor: CardEditor = view.findViewById(R.id.manual_card_editor)
  private val chargeCardButton: View = view.findViewById(R.id.pay_credit_card_tender_button)
  private val panWarningMessage: MessageView = view.findViewById(R.id.pay_card_screen_pan_warning)
  private val payCardHelperText: MessageView = view.findViewById(R.id.pay_card_screen_helper_text)

  init {
    // Hide the keyboard now if detached, otherwise once the view detaches.
    if (!ViewCompat.isAttachedToWindow(view)) {
      Views.hideSoftKeyboard(view)
    } else {
      view.doOnDetach { Views.hideSoftKeyboard(it) }
    }
  }

  /**
   * Called for each new rendering, so the editor is set up again each time with the latest
   * screen's country, postal-code setting and hint.
   */
  override fun showRendering(
    rendering: ManualCardEntryScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler { rendering.onBack() }
    setUpCardEditor(rendering)
    updateRendering(rendering)
  }

  private fun updateRendering(rendering: ManualCardEntryScreen) {
    actionBarView.presenter.setConfig(actionBarConfig(rendering))

    payCardHelperText.setText(rendering.linkSpanData.evaluate(view.context))

    // The handler is set again on each rendering, so a click reports to the current rendering's
    // callback. The non-null assertion relies on updateChargeButton enabling the button only while
    // cardEditor.card is non-null.
    chargeCardButton.onClickDebounced {
      rendering.onChargeClicked(cardEditor.card!!)
    }
    // The state is recomputed here as well as in validate, so the button is correct before the
    // user types anything.
    updateChargeButton()
  }

  private fun actionBarConfig(rendering: ManualCardEntryScreen): MarinActionBar.Config =
    MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(
            GlyphTypeface.Glyph.BACK_ARROW, rendering.title.evaluate(view.context).toString()
        )
        .hidePrimaryButton()
        .setBackground(R.drawable.noho_white_border_bottom_light_gray_1px)
        .showUpButton { rendering.onBack() }
        .build()

  private fun setUpCardEditor(rendering: ManualCardEntryScreen) {
    // The listener is registered before init, so any validate callback raised during init still
    // updates the button.
    setUpCardEditorListener(rendering)
    cardEditor.init(
        rendering.countryCode, rendering.showPostalCode, CardPanValidationStrategy()
    )

    cardEditor.setCardInputHint(rendering.hint.evaluate(view.context))
    cardEditor.requestFocus()
  }

  private fun setUpCardEditorListener(rendering: ManualCardEntryScreen) {
    cardEditor.setOnCardListener(object : OnCardListener {
      override fun validate() {
        updateChargeButton()
      }

      // Enter acts like the charge button, but only while the button is enabled, so the keyboard
      // cannot submit when the editor has no card.
      override fun onEnterPressed() {
        if (chargeCardButton.isEnabled) {
          chargeCardButton.performClick()
        }
      }

      override fun onPanEntered() {
      }
    })
  }

  private fun updateChargeButton() {
    chargeCardButton.isEnabled = cardEditor.card != null
  }

  /**
   * Binds ManualCardEntryScreen renderings to the manual_card_entry layout in the right spot and
   * builds a new runner for each inflated view.
   */
  companion object : AbstractPosViewBuilder.LayoutBinding by AbstractPosViewBuilder.bindLayout1(
      ManualCardEntryScreen::class,
      R.layout.manual_card_entry,
      ScreenHint(spot = Spots.RIGHT),
      runnerConstructor = ::ManualCardEntryLayoutRunner
  )
}
