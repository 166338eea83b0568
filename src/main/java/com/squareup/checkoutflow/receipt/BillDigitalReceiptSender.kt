package com.squareup.checkoutflow.receipt

import com.squareup.payment.Transaction
import com.squareup.receipt.RealReceiptSender
import javax.inject.Inject

/**
 * Sends a bill's receipt by email or text through the task queue; it goes out as soon as the
 * server has the payment. It reads the last payment's receipt: a completed payment is reset before
 * its receipt screen shows.
 */
class BillDigitalReceiptSender @Inject constructor(
  private val transaction: Transaction,
  private val receiptSender: RealReceiptSender
) : DigitalReceiptSender {
  override fun trySendEmailReceipt(paymentId: String?, emailAddress: String): Boolean =
    send { receiptSender.sendEmailReceipt(paymentId, it, emailAddress) }

  override fun trySendEmailReceiptById(paymentId: String?, emailId: String): Boolean =
    send { receiptSender.sendEmailReceiptById(paymentId, it, emailId) }

  override fun trySendSmsReceipt(paymentId: String?, phoneNumber: String): Boolean =
    send { receiptSender.sendSmsReceipt(paymentId, it, phoneNumber) }

  override fun trySendSmsReceiptById(paymentId: String?, phoneId: String): Boolean =
    send { receiptSender.sendSmsReceiptById(paymentId, it, phoneId) }

  /** [sendReceipt] is told whether the payment's tenders are sent from this device. */
  private fun send(sendReceipt: (Boolean) -> Unit): Boolean {
    if (!transaction.hasReceiptForLastPayment()) return false
    sendReceipt(transaction.requireReceiptForLastPayment().payment.isLocalPayment)
    return true
  }
}
