package com.squareup.transactionhistory

/** How a card was read for a tender. */
enum class CardEntryMethod {
  UNKNOWN,
  KEYED,
  SWIPED,
  EMV,
  CONTACTLESS,
  ON_FILE
}
