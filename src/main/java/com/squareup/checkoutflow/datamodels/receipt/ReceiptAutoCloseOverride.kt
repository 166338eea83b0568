package com.squareup.checkoutflow.datamodels.receipt

/**
 * Whether the receipt screen closes itself after a set time rather than the usual one.
 */
sealed class ReceiptAutoCloseOverride {
  /** The receipt screen closes after [durationMs]. */
  data class HasReceiptAutoCloseOverride(val durationMs: Long) : ReceiptAutoCloseOverride()

  object NoReceiptAutoCloseOverride : ReceiptAutoCloseOverride()
}
