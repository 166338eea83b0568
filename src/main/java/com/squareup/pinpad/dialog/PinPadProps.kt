package com.squareup.pinpad.dialog

import com.squareup.cardreader.CardInfo

/**
 * What the PIN pad asks for: the PIN of the card described by [cardInfo] (null hides the card
 * line), with a Skip button when [canSkip], after a wrong PIN when [isRetry], and for the last time
 * before the card locks when [isFinalRetry].
 */
data class PinPadProps(
  val cardInfo: CardInfo?,
  val canSkip: Boolean,
  val isRetry: Boolean,
  val isFinalRetry: Boolean
)
