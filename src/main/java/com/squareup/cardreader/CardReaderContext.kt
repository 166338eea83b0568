package com.squareup.cardreader

/**
 * One connected reader as the [CardReaderHub] holds it: its id and info, the legacy [cardReader]
 * the app drives, and the [cardReaderDispatch] that carries its requests to the reader.
 */
class CardReaderContext<R : CardReader, D : CardReaderDispatch>(
  val cardReaderId: CardReaderId,
  val cardReader: R,
  val cardReaderInfo: CardReaderInfo,
  val cardReaderDispatch: D,
  val graphInitializer: GraphInitializer
) {
  /** Sets up the reader's own objects once its context is made. */
  interface GraphInitializer
}
