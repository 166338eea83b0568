package com.squareup.receipt

import android.preference.PreferenceManager
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.queue.DeclineReceipt
import com.squareup.queue.EmailReceipt
import com.squareup.queue.PostPaymentTask
import com.squareup.queue.PostPaymentTask_MembersInjector
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A receipt asked for waits in the tasks queue behind the payment's own tasks, and goes out for the
 * payment's server id once it is known.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptQueueTest {
  private val queued = mutableListOf<Any>()
  private val tasks = Proxy.newProxyInstance(
      RetrofitQueue::class.java.classLoader, arrayOf(RetrofitQueue::class.java)
  ) { _, method, args -> if (method.name == "add") queued += args[0]; null } as RetrofitQueue
  private val preferences = RxSharedPreferences.create(
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
  )
  private val lastLocalPaymentServerId = preferences.getString("last-local-payment-server-id", "")
  private val lastCapturePaymentId = preferences.getString("last-capture-payment-id", "")
  private val sender = RealReceiptSender(tasks)

  /** Runs the queue's head, injected as the queue injects it; true when it finished. */
  private fun runHead(): Boolean {
    val task = queued.removeAt(0) as PostPaymentTask
    PostPaymentTask_MembersInjector.injectLastLocalPaymentServerId(task, lastLocalPaymentServerId)
    PostPaymentTask_MembersInjector.injectLastCapturePaymentId(task, lastCapturePaymentId)
    PostPaymentTask_MembersInjector.injectTaskQueue(task, tasks)
    var finished = false
    task.execute(object : SquareCallback<SimpleResponse>() {
      override fun call(response: SimpleResponse) {
        finished = response.isSuccessful
      }
      override fun clientError(response: SimpleResponse, statusCode: Int) = Unit
      override fun serverError(statusCode: Int) = Unit
      override fun networkError() = Unit
      override fun sessionExpired() = Unit
    })
    return finished
  }

  @Test fun `a receipt for a payment the server has not named yet goes out for the id its bill task saved`() {
    sender.sendEmailReceipt(null, "buyer@example.com")
    // The bill task runs first and saves its tender's server id.
    lastLocalPaymentServerId.set("tender-7")

    assertTrue(runHead())
    val email = queued.single() as EmailReceipt
    assertEquals("tender-7", email.paymentId)
    assertEquals("buyer@example.com", email.email)
  }

  @Test fun `a payment id given wins over the saved one, and with none known nothing goes out`() {
    lastCapturePaymentId.set("capture-3")
    sender.declineReceipt("tender-9")
    assertTrue(runHead())
    assertEquals("tender-9", (queued.removeAt(0) as DeclineReceipt).paymentId)

    sender.declineReceipt(null)
    assertTrue(runHead())
    assertEquals("capture-3", (queued.removeAt(0) as DeclineReceipt).paymentId)

    lastCapturePaymentId.set("")
    sender.sendSmsReceipt(null, "+14155550100")
    assertTrue(runHead())
    assertTrue(queued.isEmpty())
  }
}
