package com.squareup.log

import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderId
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Unique
import javax.inject.Inject

/**
 * Gives each attached card reader a session id, and each EMV payment on it a payment session id,
 * so that the events logged for one reader and one payment can be told apart.
 */
@SingleIn(AppScope::class)
class ReaderSessionIds @Inject constructor(
  private val unique: Unique
) : ReaderSessionTracker, CardReaderHub.CardReaderAttachListener {
  private val readerSessionIds = mutableMapOf<CardReaderId, String>()
  private val paymentSessionIds = mutableMapOf<CardReaderId, String>()

  override fun onCardReaderAdded(cardReader: CardReader) {
    readerSessionIds[cardReader.id] = unique.generate()
  }

  override fun onCardReaderRemoved(cardReader: CardReader) {
    readerSessionIds.remove(cardReader.id)
    paymentSessionIds.remove(cardReader.id)
  }

  override fun onEmvPaymentStarted(cardReaderId: CardReaderId) {
    paymentSessionIds[cardReaderId] = unique.generate()
  }

  override fun onEmvPaymentTerminated(cardReaderId: CardReaderId) {
    paymentSessionIds.remove(cardReaderId)
  }

  /** The session id of the attached reader, or null when it is not attached. */
  fun readerSessionId(cardReaderId: CardReaderId): String? = readerSessionIds[cardReaderId]

  /** The id of the reader's EMV payment under way, or null when none is. */
  fun paymentSessionId(cardReaderId: CardReaderId): String? = paymentSessionIds[cardReaderId]
}
