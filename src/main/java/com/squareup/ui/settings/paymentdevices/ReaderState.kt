package com.squareup.ui.settings.paymentdevices

/**
 * The reader a [CardReaderDetailCardScreen] shows, by its [address]: its [state] now, null once
 * the reader is neither attached nor saved.
 */
data class ReaderState(
  val address: String,
  val state: CardReaderState?
)
