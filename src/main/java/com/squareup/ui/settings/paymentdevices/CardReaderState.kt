package com.squareup.ui.settings.paymentdevices

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.SavedCardReader

/**
 * One reader: an attached one has its [cardReaderInfo]; a reader paired before and not attached
 * now has only its [savedCardReader].
 */
data class CardReaderState(
  val cardReaderInfo: CardReaderInfo?,
  val savedCardReader: SavedCardReader?
)
