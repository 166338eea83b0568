package com.squareup.egiftcard.activation

import com.squareup.protos.common.Money

/**
 * Where the seller is in activating an eGift card: the design, amount and email chosen so far,
 * as [ActivateEGiftCardEvent]s chose them.
 */
data class ActivateEGiftCardState(
  val designId: String? = null,
  val amount: Money? = null,
  val email: String? = null
)
