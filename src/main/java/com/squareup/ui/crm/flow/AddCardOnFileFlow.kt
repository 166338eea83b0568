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
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen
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

  /** The customer the card is saved for, as last saved. */
  lateinit var contact: Contact
    private set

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
    contact = crmScope.contact
    state.clearCard()
    state.clearContact()
    state.success = false
    state.complete = false
    state.failureMessage = null
  }

  /** Gift cards are not kept on file. */
  fun canSave(card: Card): Boolean = !giftCards.isPossiblyGiftCard(card)

  /** The card was entered: ask for the customer's email if they have none, then link the card. */
  fun saveCard(card: Card, cardData: CardData, entryMethod: CardTender.Card.EntryMethod) {
    check(canSave(card)) { "A gift card can't be saved on file" }
    state.setCard(card, cardData, entryMethod)
    val hasEmail = !contact.profile?.email_address.isNullOrBlank()
    flow.set(if (hasEmail) SaveCardSpinnerScreen(crmScope!!) else SaveCardCustomerEmailScreen(crmScope!!))
  }

  /** The customer's email was entered: it goes on their profile as the card is saved. */
  fun onEmailEntered(email: String) {
    state.email = email
    flow.set(SaveCardSpinnerScreen(crmScope!!))
  }

  /** Whether the customer's profile must be saved (with their new email) before the card. */
  fun contactNeedsSaving(): Boolean = state.email != null && state.email != contact.profile?.email_address

  /** The customer's profile as it should be saved. */
  fun contactToSave(): Contact = state.updateContactProfileFromState(contact)

  fun onContactSaved(saved: Contact) {
    contact = saved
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
