package com.squareup.cardreader

import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.dipper.events.CardReaderConnectionEvent
import io.reactivex.Observable

/** The card readers connected now, and news of readers coming and going. */
interface CardReaderHub {
  val cardReaders: Collection<CardReader>

  fun getCardReader(cardReaderId: CardReaderId): CardReader?

  /** The id of the connected reader known by [identifier], or null when none is. */
  fun findCardReader(identifier: CardreaderIdentifier): CardReaderId?

  fun hasCardReader(): Boolean

  /** The infos of the connected readers: now, and again on each change. */
  fun cardReaderInfos(): Observable<Collection<CardReaderInfo>>

  fun cardReaderConnectionEvents(): Observable<CardReaderConnectionEvent>

  fun addCardReaderAttachListener(listener: CardReaderAttachListener)

  fun removeCardReaderAttachListener(listener: CardReaderAttachListener)

  interface CardReaderAttachListener {
    fun onCardReaderAdded(cardReader: CardReader)
    fun onCardReaderRemoved(cardReader: CardReader)
  }
}
