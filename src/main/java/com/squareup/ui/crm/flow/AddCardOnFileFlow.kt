package com.squareup.ui.crm.flow

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.crm.models.card.SaveCardSharedState
import com.squareup.cardreader.CardReaderInfo
import com.squareup.giftcard.GiftCards
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.InstrumentsOnFile
import com.squareup.container.Histories
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.COLLECT_COF_POSTAL_CODE
import com.squareup.ui.crm.cards.CustomerSaveCardScreen
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen
import com.squareup.ui.crm.emv.CofDippedCardInfoProcessor
import com.squareup.ui.main.PosContainer
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.Observable
import shadow.com.squareup.Card
import shadow.flow.Flow
import shadow.flow.History

/**
 * Saves a card on a customer's file: the card editor takes the card, the spinner links it to the
 * customer on the server, and the flow ends with the saved card or canceled. A card swiped or
 * dipped while the editor shows is taken as well; a dipped card is read on its own screen, and
 * asks for its postal code when the business collects them (a chip gives none).
 */
class AddCardOnFileFlow(
  private val flow: Flow,
  private val x2ScreenRunner: MaybeX2SellerScreenRunner,
  private val container: PosContainer,
  private val swipeBus: SwipeBusWhenVisible,
  private val giftCards: GiftCards,
  private val dippedCardInfoProcessor: CofDippedCardInfoProcessor,
  private val features: Features
) {
  val state = SaveCardSharedState()
  private val results = PublishRelay.create<AddCardOnFileFlowResult>()
  private var crmScope: CrmScope? = null

  /** The customer the card is saved for, as last saved. */
  lateinit var contact: Contact
    private set

  /** The reader whose dipped card is being read, while one is. */
  var dippedCardReader: CardReaderInfo? = null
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
    dippedCardReader = null
    x2ScreenRunner.enteringSaveCardOnFile()
  }

  /** The cards swiped while the card editor shows. */
  fun swipedCards(): Observable<Card> = swipeBus.successfulSwipes().map { it.card }

  /** The swipes that failed while the card editor shows: whether they were crooked. */
  fun failedSwipes(): Observable<Boolean> = swipeBus.failedSwipes().map { it.swipeStraight }

  /** The readers a chip card is dipped into while the card editor shows. */
  fun dips(): Observable<CardReaderInfo> = dippedCardInfoProcessor.cardsInserted()

  /** A chip card was dipped into [reader]: it is read on the dipped card spinner. */
  fun onCardDipped(reader: CardReaderInfo) {
    dippedCardReader = reader
    x2ScreenRunner.startProcessingDippedCardForCardOnFile()
    flow.set(DippedCardSpinnerScreen(crmScope!!))
  }

  /** The dipped card was read: its postal code is asked for when collected, else it is saved. */
  fun onDippedCardRead(card: Card, cardData: CardData) {
    dippedCardReader = null
    if (collectPostalCode()) {
      state.setCard(card, cardData, CardTender.Card.EntryMethod.EMV)
      flow.set(SaveCardVerifyPostalCodeScreen(crmScope!!))
    } else {
      saveCard(card, cardData, CardTender.Card.EntryMethod.EMV)
    }
  }

  /** The dipped card could not be read: back to the card editor. */
  fun onDippedCardFailed() {
    dippedCardReader = null
    x2ScreenRunner.cancelProcessingDippedCardForCardOnFile()
    flow.set(CustomerSaveCardScreen(crmScope!!))
  }

  /** The dipped card's postal code was entered: the card is saved with it. */
  fun onPostalCodeEntered(postalCode: String) {
    val card = state.card!!
    val withPostalCode = Card.Builder()
        .brand(card.brand)
        .pan(card.pan)
        .name(card.name)
        .postalCode(postalCode)
        .inputType(card.inputType)
        .build()
    saveCard(withPostalCode, state.cardData!!, state.entryMethod!!)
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

  /**
   * Leaves the flow: with the saved card once one is, else canceled. An API request's scope is
   * left whole; a customer's profile takes the flow's screens off itself (the result's history
   * function).
   */
  fun finish() {
    val saved = state.serverCardInfo
    val leave: (History.Builder) -> History.Builder = { Histories.popWhile(it, *FLOW_SCREENS) }
    val result = if (state.success && saved != null) {
      AddCardOnFileFlowResult.CardSaved(saved, contact.withInstrument(saved), leave)
    } else {
      AddCardOnFileFlowResult.Canceled(contact, leave)
    }
    if (result is AddCardOnFileFlowResult.Canceled) x2ScreenRunner.cancelSaveCard()
    results.accept(result)
    if (crmScope?.isApiAddCardOnFile != false) container.goBackPast(CrmScope::class.java)
  }

  private companion object {
    val FLOW_SCREENS = arrayOf<Class<*>>(
        CustomerSaveCardScreen::class.java, SaveCardSpinnerScreen::class.java,
        DippedCardSpinnerScreen::class.java, SaveCardCustomerEmailScreen::class.java,
        SaveCardVerifyPostalCodeScreen::class.java
    )
  }
}

/** The customer with [instrument] added to their cards on file. */
private fun Contact.withInstrument(instrument: InstrumentSummary): Contact =
  copy(instruments_on_file = InstrumentsOnFile(
      instrument = instruments_on_file?.instrument.orEmpty() + instrument
  ))
