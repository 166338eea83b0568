package com.squareup.ui.buyer.emv.pinpad

import com.squareup.cardreader.CardInfo
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.InEmvScope

/** The PIN pad dialog for the card of [cardInfo], over the authorizing screen. */
class PinPadDialogScreen(
  emvPath: EmvScope,
  @JvmField val canSkip: Boolean,
  @JvmField val cardInfo: CardInfo?,
  @JvmField val isRetry: Boolean,
  @JvmField val isFinalRetry: Boolean
) : InEmvScope(emvPath)
