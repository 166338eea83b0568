package com.squareup.checkoutflow.receipt

/** Records that the buyer wanted no receipt for a payment. */
interface ReceiptDecliner {
  fun declineReceipt(paymentId: String?)
}
