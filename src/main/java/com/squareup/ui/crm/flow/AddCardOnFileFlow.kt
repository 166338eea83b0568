package com.squareup.ui.crm.flow

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.crm.models.card.SaveCardSharedState
import com.squareup.giftcard.GiftCards
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.rolodex.Contact
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.COLLECT_COF_POSTAL_CODE
import com.squareup.ui.crm.cards.CustomerSaveCardScreen
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen
import com.squareup.ui.main.PosContainer
import io.reactivex.Observable
import shadow.com.squareup.Card
import shadow.flow.Flow

/**
 * Saves a card on a customer's file: the card editor takes the card, the spinner links it to the
 * customer on the server, and the flow ends with the saved card or canceled.
 */
class AddCardOnFileFlow(
  private val flow: Flow,
  private val container: PosContainer,
  private val giftCards: GiftCards,
  private val features: Features
) {
  val state = SaveCardSharedState()
  private val results = PublishRelay.create<AddCardOnFileFlowResult>()
  private var crmScope: CrmScope? = null

  /** The customer the card is saved for. */
  val contact: Contact
    get() = crmScope!!.contact

  /** How the flow ended, each time it does. */
  fun onResult(): Observable<AddCardOnFileFlowResult> = results

  /** Whether the card editor asks for the card's postal code. */
  fun collectPostalCode(): Boolean = features.isEnabled(COLLECT_COF_POSTAL_CODE)

  /** Starts over for the customer of [crmScope], at the card editor. */
  fun showFirstScreen(crmScope: CrmScope) {
    start(crmScope)
    flow.set(CustomerSaveCardScreen(crmScope))
  }

  /** Starts over for the customer of [crmScope], whose card editor is showing. */
  fun start(crmScope: CrmScope) {
    this.crmScope = crmScope
    state.clearCard()
    state.clearContact()
    state.success = false
    state.complete = false
    state.failureMessage = null
  }

  /** Gift cards are not kept on file. */
  fun canSave(card: Card): Boolean = !giftCards.isPossiblyGiftCard(card)

  /** The card was entered: link it to the customer. */
  fun saveCard(card: Card, cardData: CardData, entryMethod: CardTender.Card.EntryMethod) {
    check(canSave(card)) { "A gift card can't be saved on file" }
    state.setCard(card, cardData, entryMethod)
    flow.set(SaveCardSpinnerScreen(crmScope!!))
  }

  fun onCardSaved(instrument: InstrumentSummary) {
    state.serverCardInfo = instrument
    state.success = true
    state.complete = true
  }

  fun onSaveFailed(message: CharSequence) {
    state.failureMessage = message
    state.success = false
    state.complete = true
  }

  /** Leaves the flow: with the saved card once one is, else canceled. */
  fun finish() {
    val saved = state.serverCardInfo
    val result = if (state.success && saved != null) AddCardOnFileFlowResult.CardSaved(saved) else AddCardOnFileFlowResult.Canceled
    results.accept(result)
    container.goBackPast(CrmScope::class.java)
  }
}
