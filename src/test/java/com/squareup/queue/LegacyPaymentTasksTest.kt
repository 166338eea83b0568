/*
 * Runs queued payment tasks end to end over real HTTP against a local PaymentsServer. A proxy
 * component fills each task type with its scheduler, service, preferences and queue, as the
 * members injectors would. Tasks a task adds to its queue are caught in a list and run by hand.
 * Requests carry a session token fetched once from the server's authorization-code endpoints. The
 * tests check that a receipt asked for after a cash payment reaches that payment, and that a
 * decline receipt with no captured payment is refused with nothing queued or sent.
 */
package com.squareup.queue

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.JsonParser
import com.squareup.gson.WireGsonProvider
import com.squareup.http.Server
import com.squareup.money.MoneyBuilder
import com.squareup.print.LocalTenderCache
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import com.squareup.server.payment.PaymentService
import com.squareup.tickets.Tickets
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paymentsserver.Location
import paymentsserver.PaymentsServer
import shadow.mortar.MortarScope

/** The first payments API's queued tasks: a payment, then its receipt once the server named it. */
@RunWith(RobolectricTestRunner::class)
class LegacyPaymentTasksTest {
  /**
   * Built as a property, so each test gets its own server holding one seller and location;
   * tearDown closes it.
   */
  private val server = PaymentsServer().start().apply {
    addSeller("merchant-1", "token", Location("L1", "Main Street", "Corner Cafe"))
  }
  private val preferences =
    RxSharedPreferences.create(RuntimeEnvironment.getApplication().getSharedPreferences("user", 0))
  /**
   * Cash and the post-payment tasks are all given these preferences, which is how a later task
   * finds the payment an earlier one sent.
   */
  private val lastLocalPaymentServerId = preferences.getString("last-local-payment-server-id")
  private val lastCapturePaymentId = preferences.getString("last-capture-payment-id")
  private val localTenderCache = LocalTenderCache()
  private val queued = mutableListOf<RetrofitTask<*>>()
  /**
   * Each call on this RetrofitQueue, whatever its method, adds its first argument to queued, so
   * follow-up tasks wait for the test instead of running.
   */
  private val taskQueue = proxy<RetrofitQueue> { _, args -> queued += args!![0] as RetrofitTask<*> }
  /**
   * The interceptor adds the session header to every request. Trampoline schedulers and the
   * Unconfined dispatcher keep the work on the calling thread.
   */
  private val payments = RetrofitModule.provideAuthenticatedRetrofit(
      Server(server.url, false),
      OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Session ${session()}").build())
      }.build(),
      Schedulers.trampoline(), Schedulers.trampoline(), Dispatchers.Unconfined,
      WireGsonProvider.gson(), SessionExpiredHandler()
  ).create(PaymentService::class.java)

  /** Injects each task as the logged-in component does, through its members injector. */
  private val component = proxy<TransactionTasksComponent> { _, args ->
    when (val task = args!![0]) {
      is Cash -> {
        Retrofit2Task_MembersInjector.injectMainScheduler(task, Schedulers.trampoline())
        Cash_MembersInjector.injectLastLocalPaymentServerId(task, lastLocalPaymentServerId)
        Cash_MembersInjector.injectPaymentService(task, payments)
        Cash_MembersInjector.injectTaskQueue(task, taskQueue)
        Cash_MembersInjector.injectLocalTenderCache(task, localTenderCache)
        // Every method of this Tickets returns null and does nothing.
        Cash_MembersInjector.injectTickets(task, proxy<Tickets> { _, _ -> null })
      }
      is PostPaymentTask -> {
        PostPaymentTask_MembersInjector.injectLastLocalPaymentServerId(task, lastLocalPaymentServerId)
        PostPaymentTask_MembersInjector.injectLastCapturePaymentId(task, lastCapturePaymentId)
        PostPaymentTask_MembersInjector.injectTaskQueue(task, taskQueue)
      }
      is EmailReceipt -> {
        Retrofit2Task_MembersInjector.injectMainScheduler(task, Schedulers.trampoline())
        EmailReceipt_MembersInjector.injectPaymentService(task, payments)
      }
    }
  }

  @After fun tearDown() = server.close()

  @Test fun `a cash payment's receipt, asked for before the server named it, goes to its payment`() {
    // The server must record exactly one legacy payment, and the receipt number the local tender
    // cache holds must be that payment's.
    assertTrue(run(Cash(usd(700), usd(1000), null, emptyList())).isSuccessful)
    val payment = server.legacyPaymentList.single()
    assertEquals(payment.receiptNumber, localTenderCache.lastReceiptNumber)

    // EnqueueEmailReceipt only succeeds and adds a follow-up task. The receipt lands on the
    // payment when that queued task runs.
    assertTrue(run(EnqueueEmailReceipt(true, "buyer@example.com")).isSuccessful)
    assertTrue(run(queued.single()).isSuccessful)
    assertEquals(listOf("email:buyer@example.com"), payment.receipts)
  }

  @Test fun `a receipt for a card payment never captured is dropped, not sent to another payment`() {
    run(Cash(usd(700), usd(700), null, emptyList()))

    // With no captured card payment, the task answers unsuccessfully instead of queuing a receipt
    // that would go to the cash payment.
    assertFalse(run(EnqueueDeclineReceipt(false)).isSuccessful)
    assertTrue(queued.isEmpty())
    assertTrue(server.legacyPaymentList.single().receipts.isEmpty())
  }

  /**
   * Injects the task through the proxy component under a fresh root scope, executes it and waits
   * up to 10 seconds for the success callback. Every failure callback throws. A timeout gives
   * null, which the !! turns into an exception.
   */
  private fun run(task: RetrofitTask<*>): SimpleResponse {
    @Suppress("UNCHECKED_CAST")
    (task as RetrofitTask<Any>).inject(component, MortarScope.buildRootScope().build("queue"))
    // A one-slot blocking queue carries the response from the callback to this thread, whichever
    // thread the callback runs on.
    val answer = java.util.concurrent.ArrayBlockingQueue<SimpleResponse>(1)
    task.execute(object : SquareCallback<SimpleResponse>() {
      override fun call(response: SimpleResponse) { answer.add(response) }
      override fun clientError(response: SimpleResponse?, statusCode: Int) = error("client error $statusCode")
      override fun serverError(statusCode: Int) = error("server error $statusCode")
      override fun networkError() = error("network error")
      override fun sessionExpired() = error("session expired")
    })
    return answer.poll(10, java.util.concurrent.TimeUnit.SECONDS)!!
  }

  private fun usd(cents: Long) = MoneyBuilder.of(cents, USD)

  /**
   * Makes a dynamic proxy for interface T that passes each call's method name and arguments to
   * handle and returns null.
   */
  private inline fun <reified T> proxy(crossinline handle: (String, Array<Any?>?) -> Unit): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
      handle(method.name, args); null
    } as T

  private var token: String? = null

  /**
   * Asks for an authorization code for location L1 with the seller's bearer token, then redeems it
   * for a session token. The result is cached in token, so only the first request makes these
   * calls.
   */
  private fun session(): String = token ?: run {
    val code = post("mobile/authorization-code", """{"location_id":"L1"}""", "Bearer token")["authorization_code"].asString
    post("mobile/authorization-code/redeem?client_id=device", """{"authorization_code":"$code"}""", null)["session_token"].asString
  }.also { token = it }

  /**
   * Sends a JSON POST on a new HttpURLConnection and parses the reply as a JSON object. Reading
   * inputStream throws on an error status, so a failed call ends the test.
   */
  private fun post(path: String, body: String, authorization: String?) =
    (URL(server.url + path).openConnection() as HttpURLConnection).run {
      requestMethod = "POST"
      doOutput = true
      authorization?.let { setRequestProperty("Authorization", it) }
      setRequestProperty("Content-Type", "application/json")
      outputStream.use { it.write(body.toByteArray()) }
      JsonParser.parseString(inputStream.use { it.readBytes().decodeToString() }).asJsonObject
    }
}
