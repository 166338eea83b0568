package com.squareup.checkoutflow.receipt

import com.squareup.payment.Transaction
import com.squareup.receipt.RealReceiptSender
import javax.inject.Inject

/** Records, once the server has the last payment (read from its receipt), that no receipt was wanted. */
class BillReceiptDecliner @Inject constructor(
  private val transaction: Transaction,
  private val receiptSender: RealReceiptSender
) : ReceiptDecliner {
  override fun declineReceipt(paymentId: String?) {
    if (transaction.hasReceiptForLastPayment()) {
      receiptSender.declineReceipt(paymentId, transaction.requireReceiptForLastPayment().payment.isLocalPayment)
    }
  }
}
