package com.squareup.analytics

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ReaderEventLogger

/**
 * Card reader payment events.
 */
enum class ReaderEventName(val eventValue: String) : ReaderEventLogger.CardReaderEvent {
  /** A payment is being started on the reader. */
  PAYMENT_STARTING_PAYMENT_ON_READER("Starting Payment On Reader"),

  /** The result of a transit (TMN) transaction. */
  TMN_TRANSACTION_RESULT("TMN Transaction Result");

  override fun getValue() = eventValue

  override fun getValueForCardReader(cardReaderInfo: CardReaderInfo?): String =
    "${cardReaderInfo?.readerType} $eventValue"
}
