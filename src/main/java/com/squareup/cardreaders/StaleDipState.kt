package com.squareup.cardreaders

/**
 *  [cardDipped] True if a card has been placed on the card reader, false if the card has been removed from the card reader.
 *
 *  [staleDip] True if the current dip is considered stale, false otherwise.
 *  If the reader responds with an [OnPaymentComplete] or the card is removed, this will be set to false.
 */
data class StaleDipState(val cardDipped: Boolean, val staleDip: Boolean)
