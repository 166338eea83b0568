package com.squareup.checkoutflow.receipt

import com.squareup.payment.Transaction
import com.squareup.receipt.RealReceiptSender
import javax.inject.Inject

/** Records that the buyer wanted no receipt for the bill's last payment. */
class BillReceiptDecliner @Inject constructor(
  private val transaction: Transaction,
  private val receiptSender: RealReceiptSender
) : ReceiptDecliner {
  override fun declineReceipt(paymentId: String?) {
    if (paymentId == null && !transaction.hasReceiptForLastPayment()) return
    receiptSender.declineReceipt(paymentId ?: lastPaymentServerId(transaction))
  }
}
