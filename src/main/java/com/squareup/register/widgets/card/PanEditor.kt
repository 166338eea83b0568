/*
 * Checks the typed number on each edit: the text is cut to its digits, tried as a gift card by
 * giftCards and otherwise by the current strategy, and the card found, or null, is kept in
 * validCard for the next key. The listener hears onPanValid on every edit that yields a card,
 * INVALID_NUMBER once when a valid number stops being one, and otherwise the strategy's warning,
 * if it gives one.
 */
package com.squareup.register.widgets.card

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import com.squareup.Pan
import com.squareup.dagger.Components
import com.squareup.giftcard.GiftCards
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.server.Features
import com.squareup.text.EmptyTextWatcher
import com.squareup.widgets.SelectableEditText
import javax.inject.Inject
import shadow.com.squareup.Card

/**
 * The card number field: tells its [OnPanListener] when the typed number becomes a valid card's
 * (a Square gift card's, or a payment card's by the strategy), when it stops being one or is
 * complete and wrong, and when next is pressed on a valid number.
 */
class PanEditor(
  context: Context,
  attrs: AttributeSet?
) : SelectableEditText(context, attrs) {

  @Inject lateinit var giftCards: GiftCards
  @Inject lateinit var currency: CurrencyCode
  @Inject lateinit var features: Features

  private var strategy = CardPanValidationStrategy()
  private var listener: OnPanListener? = null
  private var validCard: Card? = null

  interface Component {
    fun inject(view: PanEditor)
  }

  init {
    // Injection runs before the watcher is added, so giftCards is set before onPanChanged can read
    // it.
    Components.componentInParent(context, Component::class.java).inject(this)
    inputType = InputType.TYPE_CLASS_NUMBER
    imeOptions = EditorInfo.IME_ACTION_NEXT
    addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(editable: Editable) {
        // Non-digits are dropped first, so pasted "4111-1111" is checked as "41111111".
        onPanChanged(Pan.fromUnmaskedDigits(editable.filter { it in '0'..'9' }.toString()))
      }
    })
    // Any action id counts here; returning false when no card is valid leaves the action to the
    // default handling.
    setOnEditorActionListener { _, _, _ ->
      val card = validCard
      if (card != null) listener?.onNext(card)
      card != null
    }
  }

  fun setOnPanListener(listener: OnPanListener?) {
    this.listener = listener
  }

  fun setStrategy(strategy: CardPanValidationStrategy) {
    // A new strategy applies from the next edit; the text already typed is not checked again.
    this.strategy = strategy
  }

  private fun onPanChanged(pan: Pan) {
    val wasValid = validCard != null
    val card = if (giftCards.isSquareGiftCard(pan)) {
      Card.Builder().pan(pan).brand(Card.Brand.SQUARE_GIFT_CARD_V2)
          .inputType(Card.InputType.MANUAL).build()
    } else {
      strategy.validCard(pan)
    }
    validCard = card
    when {
      card != null -> listener?.onPanValid(card)
      wasValid -> listener?.onPanInvalid(Card.PanWarning.INVALID_NUMBER)
      else -> strategy.panWarning(pan)?.let { listener?.onPanInvalid(it) }
    }
  }
}
