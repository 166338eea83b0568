/*
 * Pairs a reader identifier with a shared counter, so each connection gets its own number.
 */
package com.squareup.cardreaders

/**
 * Unique id for the connection of a cardreader.
 */
public data class CardreaderConnectionId(
  val id: Int,
  val cardreaderIdentifier: CardreaderIdentifier
) {
  public companion object {
    private var nextId: Int = 1
    @Synchronized
    public fun getNextId(cardreaderIdentifier: CardreaderIdentifier): CardreaderConnectionId {
      // Starts at 1 and rises by one per call; synchronized so threads never share a number.
      return CardreaderConnectionId(nextId++, cardreaderIdentifier)
    }
  }
}
