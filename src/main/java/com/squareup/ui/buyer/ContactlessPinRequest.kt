package com.squareup.ui.buyer

import com.squareup.cardreader.CardInfo

/**
 * Whether a tapped card asked for its PIN before the payment could go on, and how: for the card
 * [cardInfo], with a Skip button when [canSkip], for the last time before the card locks when
 * [isFinal].
 */
data class ContactlessPinRequest(
  val pinRequested: Boolean,
  val cardInfo: CardInfo?,
  val canSkip: Boolean,
  val isFinal: Boolean
) {
  companion object {
    /** No PIN asked for. */
    @JvmField val NONE = ContactlessPinRequest(false, null, false, false)
  }
}
