package com.squareup.receipt

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.queue.DeclineReceipt
import com.squareup.queue.EmailReceipt
import com.squareup.queue.EmailReceiptById
import com.squareup.queue.EnqueueDeclineReceipt
import com.squareup.queue.EnqueueEmailReceipt
import com.squareup.queue.EnqueueEmailReceiptById
import com.squareup.queue.EnqueueSmsReceipt
import com.squareup.queue.EnqueueSmsReceiptById
import com.squareup.queue.Tasks
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.retrofit.RetrofitTask
import javax.inject.Inject

/**
 * Sends the receipt of a payment the way the buyer chose, through the task queue. A payment the
 * server has not named yet ([paymentId] null) gets its receipt once it has: the task waits behind
 * the one sending the payment, of this device ([localPayment]) or a card capture.
 */
@SingleIn(LoggedInScope::class)
class RealReceiptSender @Inject constructor(
  @Tasks private val taskQueue: RetrofitQueue
) {
  fun sendEmailReceipt(paymentId: String?, localPayment: Boolean, email: String) =
    send(paymentId, { EmailReceipt(it, email) }) { EnqueueEmailReceipt(localPayment, email) }

  fun sendEmailReceiptById(paymentId: String?, localPayment: Boolean, emailId: String) =
    send(paymentId, { EmailReceiptById(it, emailId) }) { EnqueueEmailReceiptById(localPayment, emailId) }

  fun sendSmsReceipt(paymentId: String?, localPayment: Boolean, phone: String) =
    send(paymentId, { com.squareup.queue.SmsReceipt(it, phone) }) { EnqueueSmsReceipt(localPayment, phone) }

  fun sendSmsReceiptById(paymentId: String?, localPayment: Boolean, phoneId: String) =
    send(paymentId, { com.squareup.queue.SmsReceiptById(it, phoneId) }) {
      EnqueueSmsReceiptById(localPayment, phoneId)
    }

  fun declineReceipt(paymentId: String?, localPayment: Boolean) =
    send(paymentId, { DeclineReceipt(it) }) { EnqueueDeclineReceipt(localPayment) }

  private fun send(
    paymentId: String?,
    forPayment: (String) -> RetrofitTask<*>,
    onceNamed: () -> RetrofitTask<*>
  ) {
    taskQueue.add(if (paymentId.isNullOrEmpty()) onceNamed() else forPayment(paymentId))
  }
}
