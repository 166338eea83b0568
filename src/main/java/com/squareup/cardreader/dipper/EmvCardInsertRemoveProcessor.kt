package com.squareup.cardreader.dipper

import com.squareup.cardreader.CardReaderInfo

/** Handles a chip card inserted into, or removed from, a reader while its screen is showing. */
interface EmvCardInsertRemoveProcessor {
  fun processEmvCardInserted(cardReaderInfo: CardReaderInfo)

  fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo)
}
