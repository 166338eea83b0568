package com.squareup.receipt

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.queue.EnqueueDeclineReceipt
import com.squareup.queue.EnqueueEmailReceipt
import com.squareup.queue.EnqueueEmailReceiptById
import com.squareup.queue.EnqueueSmsReceipt
import com.squareup.queue.EnqueueSmsReceiptById
import com.squareup.queue.Tasks
import com.squareup.queue.retrofit.RetrofitQueue
import javax.inject.Inject

/**
 * Sends the receipt of a payment the way the buyer chose. Each request joins the tasks queue
 * behind the payment's own tasks; [paymentId] is the payment's server id, or null while the server
 * has not given it one yet (it is then the id the payment's bill task saves).
 */
@SingleIn(LoggedInScope::class)
class RealReceiptSender @Inject constructor(
  @Tasks private val taskQueue: RetrofitQueue
) {
  fun sendEmailReceipt(paymentId: String?, email: String) =
    taskQueue.add(EnqueueEmailReceipt(paymentId, email))

  /** To the buyer's address on file, known by its token [emailId]. */
  fun sendEmailReceiptById(paymentId: String?, emailId: String) =
    taskQueue.add(EnqueueEmailReceiptById(paymentId, emailId))

  fun sendSmsReceipt(paymentId: String?, phoneNumber: String) =
    taskQueue.add(EnqueueSmsReceipt(paymentId, phoneNumber))

  /** To the buyer's phone number on file, known by its token [phoneId]. */
  fun sendSmsReceiptById(paymentId: String?, phoneId: String) =
    taskQueue.add(EnqueueSmsReceiptById(paymentId, phoneId))

  /** Records that the buyer wanted no receipt. */
  fun declineReceipt(paymentId: String?) = taskQueue.add(EnqueueDeclineReceipt(paymentId))
}
