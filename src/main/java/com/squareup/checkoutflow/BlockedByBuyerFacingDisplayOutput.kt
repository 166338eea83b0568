package com.squareup.checkoutflow

/**
 * The seller's answer in the blocked-by-buyer-display dialog.
 */
sealed class BlockedByBuyerFacingDisplayOutput {
  /** Charge anyway. */
  object Continue : BlockedByBuyerFacingDisplayOutput()

  object Cancel : BlockedByBuyerFacingDisplayOutput()
}
