package com.squareup.dipper.events

import com.squareup.cardreader.CardReader

/**
 * cardReader is open so each data class can redeclare it, which puts the reader into its equals,
 * hashCode and toString.
 */
sealed class CardReaderConnectionEvent(open val cardReader: CardReader) {
  /**
   * Emitted whenever a card reader is connected
   */
  data class CardReaderConnected(override val cardReader: CardReader) :
      CardReaderConnectionEvent(cardReader)

  /**
   * Emitted when a card reader is disconnected
   */
  data class CardReaderDisconnected(override val cardReader: CardReader) :
      CardReaderConnectionEvent(cardReader)
}
