package com.squareup.sdk.reader2.cardreader

/**
 * The internal state of a read card request
 */
data class ReadCardState(
  /**
   * Is the card inserted
   */
  val cardInserted: Boolean,
)
