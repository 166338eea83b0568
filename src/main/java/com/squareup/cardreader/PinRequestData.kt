package com.squareup.cardreader

/** A reader asks for the buyer's PIN for [cardInfo]; [canSkip] when the card lets the buyer skip it. */
data class PinRequestData(
  val cardInfo: CardInfo,
  val canSkip: Boolean,
  val finalPinAttempt: Boolean
)
