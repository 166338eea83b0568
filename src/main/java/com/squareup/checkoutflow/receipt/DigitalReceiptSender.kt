package com.squareup.checkoutflow.receipt

/**
 * Sends the receipt of a payment by email or text message, to an address the buyer typed or to
 * one on file, known only by its id. Each returns whether the receipt went out.
 */
interface DigitalReceiptSender {
  fun trySendEmailReceipt(paymentId: String?, emailAddress: String): Boolean

  fun trySendEmailReceiptById(paymentId: String?, emailId: String): Boolean

  fun trySendSmsReceipt(paymentId: String?, phoneNumber: String): Boolean

  fun trySendSmsReceiptById(paymentId: String?, phoneId: String): Boolean
}
