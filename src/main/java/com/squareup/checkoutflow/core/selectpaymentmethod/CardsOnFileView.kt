package com.squareup.checkoutflow.core.selectpaymentmethod

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.sdk.reader.api.R
import io.reactivex.Observable

/**
 * The customer's cards on file in a card-on-file row: a button per card that isn't expired (on a
 * tablet; a phone has room for the count alone), the count of cards that opens the full list, and
 * for gift cards a button to add one.
 */
class CardsOnFileView(
  context: Context,
  cards: List<CardOnFileSummary>,
  numberOfCardsTitle: String,
  enabled: Boolean,
  isGiftCard: Boolean,
  isTablet: Boolean
) : LinearLayout(context) {
  private val cardOnFileSelected = PublishRelay.create<CardOnFileSummary>()
  private val numberOfCardsClicked = PublishRelay.create<Unit>()
  private val addNewCardClicked = PublishRelay.create<Unit>()

  init {
    gravity = Gravity.CENTER_VERTICAL or Gravity.END
    if (isTablet) {
      cards.filterNot { it.isExpired }.forEach { card ->
        addButton(card.cardNameAndNumber, enabled) { cardOnFileSelected.accept(card) }
      }
    }
    addButton(numberOfCardsTitle, enabled) { numberOfCardsClicked.accept(Unit) }
    if (isGiftCard) {
      addButton(context.getString(R.string.card_on_file_add_gift_card), enabled) {
        addNewCardClicked.accept(Unit)
      }
    }
  }

  fun onCardOnFileSelected(): Observable<CardOnFileSummary> = cardOnFileSelected

  fun onNumberOfCardsClicked(): Observable<Unit> = numberOfCardsClicked

  fun onAddNewCardClicked(): Observable<Unit> = addNewCardClicked

  private fun addButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    addView(Button(context).apply {
      this.text = text
      isEnabled = enabled
      setOnClickListener { onClick() }
    })
  }
}
