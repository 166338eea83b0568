/*
 * Takes a gift card number, remembers the last valid card and lets the presenter charge it.
 * Injection in init runs before inflation finishes. onFinishInflate binds the views and picks the
 * third-party number rules when the presenter takes such cards. It then wires the number
 * callbacks, disables the button and attaches with takeView. Apart from the initial reset, only
 * the editor's validity reports change card and the button state.
 */
package com.squareup.checkoutflow.legacymanualcardentry

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.squareup.dagger.Components
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.register.widgets.card.CardPanValidationStrategy
import com.squareup.register.widgets.card.OnPanListener
import com.squareup.register.widgets.card.PanEditor
import com.squareup.sdk.reader.api.R
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.widgets.MessageView
import shadow.com.squareup.Card
import javax.inject.Inject
import javax.inject.Provider

/** A gift card's number and its charge button, under the tender's action bar. */
class PayGiftCardScreenView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @Inject lateinit var presenter: PayGiftCardPresenter
  @Inject lateinit var countryCodeProvider: MerchantCountryCodeProvider
  /**
   * Held as a Provider, so a strategy is obtained only when the presenter takes third-party gift
   * cards.
   */
  @Inject lateinit var thirdPartyGiftCardStrategyProvider: Provider<CardPanValidationStrategy>

  lateinit var panEditor: PanEditor
    private set
  /**
   * The last card the editor reported as valid; null while the number is invalid or before any
   * valid number is entered.
   */
  private var card: Card? = null
  private lateinit var actionBar: ActionBarView
  private lateinit var chargeButton: View
  private lateinit var warning: MessageView

  init {
    Components.component(context, PayGiftCardScreen.Component::class.java).inject(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    actionBar = findViewById(R.id.stable_action_bar)
    panEditor = findViewById(R.id.gift_card_number)
    chargeButton = findViewById(R.id.pay_credit_card_tender_button)
    warning = findViewById(R.id.pay_card_screen_pan_warning)
    // Square's gift cards are known by the editor; others, when taken, by the third-party rules.
    if (presenter.takesThirdPartyGiftCards()) panEditor.setStrategy(thirdPartyGiftCardStrategyProvider.get())
    chargeButton.setOnClickListener { card?.let(presenter::onChargeClicked) }
    panEditor.setOnPanListener(object : OnPanListener {
      override fun onPanValid(card: Card) = setCard(card)

      override fun onPanInvalid(panWarning: Card.PanWarning) {
        // Clearing the card first matters: setCard wipes the warning, so the invalid-number
        // message has to be set after it.
        setCard(null)
        setWarning(resources.getString(R.string.pay_gift_card_invalid))
      }

      // Charges with the card the editor hands over, without consulting the button or the stored
      // card.
      override fun onNext(card: Card) = presenter.onChargeClicked(card)
    })
    setCard(null)
    // panEditor must be assigned before this call, because the presenter's onLoad sets its hint
    // and focus.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setActionBarConfig(config: MarinActionBar.Config) = actionBar.presenter.setConfig(config)

  /** Why the card can't pay here; null hides it. */
  fun setWarning(text: CharSequence?) = warning.setTextAndVisibility(text)

  private fun setCard(card: Card?) {
    this.card = card
    chargeButton.isEnabled = card != null
    setWarning(null)
  }
}
