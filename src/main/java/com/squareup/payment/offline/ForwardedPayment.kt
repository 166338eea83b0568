package com.squareup.payment.offline

import com.squareup.billhistory.model.BillHistory
import com.squareup.queue.CaptureTask
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.transactionhistory.pending.StoreAndForwardState.FORWARDED
import com.squareup.util.Res

/**
 * A payment taken offline that was sent to the server, kept until the server tells that it
 * processed it: its bill's client id ([uniqueKey]), when it was stored and sent, and the capture
 * task that shows what it is.
 */
class ForwardedPayment(
  val uniqueKey: String,
  val storedAt: Long,
  val forwardedAt: Long,
  val captureTask: RetrofitTask<*>,
  /** The id the server gave the bill, once it processed the payment. */
  val billServerId: String? = null
) {
  fun asCaptureTask(): CaptureTask = captureTask as CaptureTask

  /** The payment as the history shows it: still pending, and forwarded. */
  fun asBill(res: Res): BillHistory =
    asCaptureTask().asBill(res).buildUpon().setStoreAndForward(FORWARDED).build()

  /** This payment as the server processed it, under [billServerId]. */
  fun processed(billServerId: String?) =
    ForwardedPayment(uniqueKey, storedAt, forwardedAt, captureTask, billServerId)
}
