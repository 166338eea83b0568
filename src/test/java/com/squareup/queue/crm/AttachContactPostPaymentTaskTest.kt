/*
 * Tests AttachContactPostPaymentTask on its own, with preferences backed by Robolectric shared
 * preferences and a queue proxy that collects added tasks. When the last local payment server id
 * is set, executing the task queues an AttachContactTask that links the contact to that id, and
 * reports success. When the id is unset, nothing is queued and the response is unsuccessful.
 */
package com.squareup.queue.crm

import android.content.Context.MODE_PRIVATE
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.queue.PostPaymentTask_MembersInjector
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttachContactPostPaymentTaskTest {
  private val queued = mutableListOf<Any?>()
  private val results = mutableListOf<Boolean>()
  private val preferences = RxSharedPreferences.create(
      RuntimeEnvironment.getApplication().getSharedPreferences("user", MODE_PRIVATE)
  )
  private val task = AttachContactPostPaymentTask("contact-1")

  private val lastLocalPaymentServerId = preferences.getString("last-local-payment")

  /**
   * Injected before each test as the logged-in component would do. The queue proxy keeps only the
   * argument of add and returns null for every call.
   */
  @Before fun inject() {
    PostPaymentTask_MembersInjector.injectLastLocalPaymentServerId(task, lastLocalPaymentServerId)
    PostPaymentTask_MembersInjector.injectLastCapturePaymentId(task, preferences.getString("last-capture"))
    PostPaymentTask_MembersInjector.injectTaskQueue(
        task,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RetrofitQueue::class.java)) { _, m, args ->
          if (m.name == "add") queued += args[0]
          null
        } as RetrofitQueue
    )
  }

  @Test fun linksTheCustomerToThePaymentItRanBehind() {
    // The id is set before execute, since the task reads it when it runs.
    lastLocalPaymentServerId.set("tender-9")
    task.execute(callback)
    val request = (queued.single() as AttachContactTask).request
    assertEquals("contact-1", request.contact_token)
    assertEquals("tender-9", request.payment_id)
    assertEquals(listOf(true), results)
  }

  @Test fun aPaymentThatNeverReachedTheServerLinksNothing() {
    task.execute(callback)
    assertTrue(queued.isEmpty())
    assertEquals(listOf(false), results)
  }

  /**
   * Only call records anything, so a test that reaches another callback leaves results empty and
   * fails its assertion.
   */
  private val callback = object : SquareCallback<SimpleResponse>() {
    override fun call(response: SimpleResponse) { results += response.isSuccessful }
    override fun clientError(response: SimpleResponse, statusCode: Int) = Unit
    override fun serverError(statusCode: Int) = Unit
    override fun networkError() = Unit
    override fun sessionExpired() = Unit
  }
}
