package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardPresenceChanged
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * Tracks chip cards left in a reader after their payment ended: such a card must be taken out and
 * inserted again before it can pay. A card counts from the end of its payment until it is removed
 * or its reader goes away.
 */
@SingleIn(AppScope::class)
class DippedCardTracker @Inject constructor(
  cardReaderHub: CardReaderHub,
  cardReaderListeners: CardReaderListeners
) {
  /** Readers holding a card. */
  private val cardPresent = mutableSetOf<CardReaderId>()

  /** Readers holding a card whose payment has ended. */
  private val mustReinsert = mutableSetOf<CardReaderId>()

  init {
    cardReaderListeners.paymentFeatureMessages().subscribe { wrapper ->
      val reader = wrapper.cardReaderId
      when (val message = wrapper.message) {
        is OnCardPresenceChanged -> if (message.present) {
          cardPresent += reader
        } else {
          cardPresent -= reader
          mustReinsert -= reader
        }
        is OnPaymentComplete -> if (reader in cardPresent) mustReinsert += reader
        else -> Unit
      }
    }
    cardReaderHub.addCardReaderAttachListener(object : CardReaderHub.CardReaderAttachListener {
      override fun onCardReaderAdded(cardReader: CardReader) = Unit

      override fun onCardReaderRemoved(cardReader: CardReader) {
        cardPresent -= cardReader.id
        mustReinsert -= cardReader.id
      }
    })
  }

  fun mustReinsertDippedCard(): Boolean = mustReinsert.isNotEmpty()
}
