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
import shadow.mortar.MortarScope
import shadow.timber.log.Timber

/**
 * Queued behind the tasks that take a payment to the server, for what must follow it once the
 * server knows it: when it runs, the payment's server id is known (given here, or saved by the
 * bill task that ran before it, or by the last capture), and the task it makes of that id joins
 * the queue.
 */
abstract class PostPaymentTask(val paymentId: String?) : RetrofitTask<ReceiptTasksComponent> {
  @Transient @Inject @LastLocalPaymentServerId lateinit var lastLocalPaymentServerId: Preference<String>
  @Transient @Inject @LastCapturePaymentId lateinit var lastCapturePaymentId: Preference<String>
  @Transient @Inject @Tasks lateinit var taskQueue: RetrofitQueue

  protected abstract fun taskFor(paymentId: String): RetrofitTask<*>

  protected abstract fun injectTask(component: ReceiptTasksComponent)

  override fun inject(component: ReceiptTasksComponent, scope: MortarScope) = injectTask(component)

  override fun execute(callback: SquareCallback<SimpleResponse>) {
    val id = paymentId
        ?: lastLocalPaymentServerId.get().takeIf { it.isNotBlank() }
        ?: lastCapturePaymentId.get().takeIf { it.isNotBlank() }
    if (id == null) {
      // No payment reached the server, so there is nothing to follow up; the task is done.
      Timber.w("%s: no payment to follow", javaClass.simpleName)
    } else {
      taskQueue.add(taskFor(id))
    }
    callback.call(SimpleResponse(true))
  }

  override fun secureCopyWithoutPIIForLogs(): Any = "${javaClass.simpleName}(paymentId=$paymentId)"
}

class EnqueueEmailReceipt(paymentId: String?, val email: String) : PostPaymentTask(paymentId) {
  override fun taskFor(paymentId: String) = EmailReceipt(paymentId, email)

  override fun injectTask(component: ReceiptTasksComponent) = component.inject(this)
}

class EnqueueEmailReceiptById(paymentId: String?, val emailId: String) : PostPaymentTask(paymentId) {
  override fun taskFor(paymentId: String) = EmailReceiptById(paymentId, emailId)

  override fun injectTask(component: ReceiptTasksComponent) = component.inject(this)
}

class EnqueueSmsReceipt(paymentId: String?, val phoneNumber: String) : PostPaymentTask(paymentId) {
  override fun taskFor(paymentId: String) = SmsReceipt(paymentId, phoneNumber)

  override fun injectTask(component: ReceiptTasksComponent) = component.inject(this)
}

class EnqueueSmsReceiptById(paymentId: String?, val phoneId: String) : PostPaymentTask(paymentId) {
  override fun taskFor(paymentId: String) = SmsReceiptById(paymentId, phoneId)

  override fun injectTask(component: ReceiptTasksComponent) = component.inject(this)
}

class EnqueueDeclineReceipt(paymentId: String?) : PostPaymentTask(paymentId) {
  override fun taskFor(paymentId: String) = DeclineReceipt(paymentId)

  override fun injectTask(component: ReceiptTasksComponent) = component.inject(this)
}
