package com.squareup.ui.crm.emv

import com.squareup.cardreader.CardReaderInfo
import com.squareup.protos.client.bills.CardData
import io.reactivex.Observable
import io.reactivex.Single
import shadow.com.squareup.Card

/**
 * Reads a chip card dipped while a card is being saved on a customer's file: the reader hands over
 * the card's brand, last four, holder's name and its encrypted data, and no payment is made.
 */
interface CofDippedCardInfoProcessor {
  /** The readers a chip card is inserted into, while subscribed. */
  fun cardsInserted(): Observable<CardReaderInfo>

  /** Reads the card in [cardReaderInfo]'s reader; disposing stops the reading. */
  fun readCard(cardReaderInfo: CardReaderInfo): Single<DippedCardResult>
}

/** What reading a dipped card gave. */
sealed class DippedCardResult {
  /** The card as the reader read it, with its data encrypted for the server. */
  class Read(val card: Card, val cardData: CardData) : DippedCardResult()

  /** The card could not be read (removed, unreadable, or the reader gone); [reason] says which. */
  class Failed(val reason: Reason) : DippedCardResult()

  enum class Reason { CARD_REMOVED, CARD_ERROR, MUST_REINSERT, READER_GONE }
}
