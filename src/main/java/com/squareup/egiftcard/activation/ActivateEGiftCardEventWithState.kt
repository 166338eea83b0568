/*
 * Pairs an activation event with an activation state in one value.
 */
package com.squareup.egiftcard.activation

data class ActivateEGiftCardEventWithState(
  val event: ActivateEGiftCardEvent,
  val state: ActivateEGiftCardState
)
