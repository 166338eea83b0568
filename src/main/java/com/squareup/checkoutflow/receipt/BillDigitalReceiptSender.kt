package com.squareup.checkoutflow.receipt

import com.squareup.payment.Transaction
import com.squareup.receipt.RealReceiptSender
import javax.inject.Inject

/**
 * Sends the digital receipt of the bill's last payment. Without a [paymentId] the receipt is for
 * the last payment's tender; nothing goes out when no payment was taken.
 */
class BillDigitalReceiptSender @Inject constructor(
  private val transaction: Transaction,
  private val receiptSender: RealReceiptSender
) : DigitalReceiptSender {
  override fun trySendEmailReceipt(paymentId: String?, emailAddress: String) =
    send(paymentId) { receiptSender.sendEmailReceipt(it, emailAddress) }

  override fun trySendEmailReceiptById(paymentId: String?, emailId: String) =
    send(paymentId) { receiptSender.sendEmailReceiptById(it, emailId) }

  override fun trySendSmsReceipt(paymentId: String?, phoneNumber: String) =
    send(paymentId) { receiptSender.sendSmsReceipt(it, phoneNumber) }

  override fun trySendSmsReceiptById(paymentId: String?, phoneId: String) =
    send(paymentId) { receiptSender.sendSmsReceiptById(it, phoneId) }

  private inline fun send(paymentId: String?, send: (String?) -> Unit): Boolean {
    if (paymentId == null && !transaction.hasReceiptForLastPayment()) return false
    send(paymentId ?: lastPaymentServerId(transaction))
    return true
  }
}

/** The server id of the last payment's tender, null while the server has not given it one. */
internal fun lastPaymentServerId(transaction: Transaction): String? =
  transaction.requireReceiptForLastPayment().tenderIdPair?.server_id
