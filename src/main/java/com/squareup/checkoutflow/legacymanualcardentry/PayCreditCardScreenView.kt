/*
 * Shows the manual card editor and its charge button, and hands the entered card to the presenter.
 * Injection in init supplies the presenter before inflation completes. onFinishInflate binds the
 * child views, wires the editor's callbacks and sets the button's first state. Only then does it
 * attach to the presenter with takeView, which dropView undoes on detach. The presenter drives the
 * action bar, helper text and warning through the public setters.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.squareup.dagger.Components
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.card.CardEditor
import com.squareup.register.widgets.card.OnCardListener
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.MessageView
import javax.inject.Inject

/** A card editor and its charge button, under the tender's action bar and the fees message. */
class PayCreditCardScreenView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: PayCreditCardPresenter

  lateinit var cardEditor: CardEditor
    private set
  private lateinit var actionBar: ActionBarView
  private lateinit var chargeButton: View
  private lateinit var helperText: MessageView
  private lateinit var warning: MessageView

  init {
    Components.component(context, PayCreditCardScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionBar = findViewById(R.id.stable_action_bar)
    cardEditor = findViewById(R.id.manual_card_editor)
    chargeButton = findViewById(R.id.pay_credit_card_tender_button)
    helperText = findViewById(R.id.pay_card_screen_helper_text)
    warning = findViewById(R.id.pay_card_screen_pan_warning)
    // Enabled only while the editor holds a complete card.
    chargeButton.setOnClickListener { cardEditor.card?.let(presenter::onChargeClicked) }
    // Each validate callback re-reads the editor's card, so the button tracks the latest input. It
    // also clears any warning left over from an earlier card.
    cardEditor.setOnCardListener(object : OnCardListener {
      override fun validate() = updateChargeButton()

      override fun onEnterPressed() {
        // Enter acts like a tap only while the button is enabled, so pressing Enter with an
        // incomplete card does nothing.
        if (chargeButton.isEnabled) chargeButton.performClick()
      }
    })
    updateChargeButton()
    // This comes last because mortar's takeView can load the presenter at once, and the child
    // views and button state must already be set by then.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setActionBarConfig(config: MarinActionBar.Config) = actionBar.presenter.setConfig(config)

  fun setHelperText(text: CharSequence?) = helperText.setTextAndVisibility(text)

  /** Why the card can't pay here; null hides it. */
  fun setWarning(text: CharSequence?) = warning.setTextAndVisibility(text)

  private fun updateChargeButton() {
    chargeButton.isEnabled = cardEditor.card != null
    setWarning(null)
  }
}
