package com.squareup.payment.offline

import com.squareup.billhistory.model.BillHistory
import com.squareup.queue.CaptureTask
import com.squareup.queue.StoreAndForwardQueueFactory.EnqueuedPaymentBytes
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.transactionhistory.pending.StoreAndForwardState.STORED
import com.squareup.util.Res

/**
 * A payment taken while offline, waiting to be forwarded to the server: its encrypted request,
 * and the capture task that shows what it is (total, items, tenders) while it waits.
 */
class StoredPayment(
  /** The client id of the payment's bill; a payment stored again keeps it. */
  val uniqueKey: String,
  /** When the payment was stored, in milliseconds since the epoch. */
  val timestamp: Long,
  val captureTask: RetrofitTask<*>,
  val enqueuedPaymentBytes: EnqueuedPaymentBytes
) {
  fun asCaptureTask(): CaptureTask = captureTask as CaptureTask

  /** The payment as the history shows it: pending, and stored on the device. */
  fun asBill(res: Res): BillHistory =
    asCaptureTask().asBill(res).buildUpon().setStoreAndForward(STORED).build()
}
