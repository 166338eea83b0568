package com.squareup.checkoutflow.datamodels.receipt

/**
 * Says how long the receipt screen stays before closing itself.
 */
interface ReceiptAutoCloseProvider {
  val receiptAutoCloseOverride: ReceiptAutoCloseOverride
}
