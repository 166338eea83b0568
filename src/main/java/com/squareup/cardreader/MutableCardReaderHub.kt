package com.squareup.cardreader

/** A [CardReaderHub] that readers are added to when they connect and removed from when they go. */
interface MutableCardReaderHub : CardReaderHub {
  fun addCardReader(cardReaderContext: CardReaderContext<*, *>)

  fun removeCardReader(cardReader: CardReader)

  /** Tells the followers of [cardReaderInfos] that what a connected reader reports has changed. */
  fun updateCardReader(cardReader: CardReader)
}
