package com.squareup.checkoutflow.receipt

import com.squareup.payment.Transaction
import com.squareup.receipt.RealReceiptSender
import javax.inject.Inject

/** Records, once the server has the bill's payment, that the buyer wanted no receipt. */
class BillReceiptDecliner @Inject constructor(
  private val transaction: Transaction,
  private val receiptSender: RealReceiptSender
) : ReceiptDecliner {
  override fun declineReceipt(paymentId: String?) {
    if (transaction.hasPayment()) {
      receiptSender.declineReceipt(paymentId, transaction.requirePayment().isLocalPayment)
    }
  }
}
