package com.squareup.queue

import com.f2prateek.rx.preferences2.Preference
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import com.squareup.settings.LastCapturePaymentId
import com.squareup.settings.LastLocalPaymentServerId
import javax.inject.Inject
import kotlin.jvm.Transient

/**
 * Work queued behind a payment that needs the payment's server id, which the payment's own task
 * learns only when it runs. Run after it, this task takes the id the payment left (its tender's
 * server id, or a legacy capture's payment id) and queues the task that does the work with it. A
 * payment that never reached the server leaves no id, and the work is dropped.
 */
abstract class PostPaymentTask : RetrofitTask<TransactionTasksComponent> {
  @Transient @LastLocalPaymentServerId @Inject
  lateinit var lastLocalPaymentServerId: @JvmSuppressWildcards Preference<String>
  @Transient @LastCapturePaymentId @Inject
  lateinit var lastCapturePaymentId: @JvmSuppressWildcards Preference<String>
  @Transient @Tasks @Inject lateinit var taskQueue: RetrofitQueue

  /** The task that does the work for the payment with the server id [paymentId]. */
  protected abstract fun createTask(paymentId: String): RetrofitTask<*>

  override fun execute(callback: SquareCallback<SimpleResponse>) {
    val paymentId = lastLocalPaymentServerId.get().ifEmpty { lastCapturePaymentId.get() }
    if (paymentId.isNullOrEmpty()) {
      callback.call(SimpleResponse(false))
      return
    }
    taskQueue.add(createTask(paymentId))
    callback.call(SimpleResponse(true))
  }
}
