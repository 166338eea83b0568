/*
 * For each test, starts a JDK HttpServer on the loopback address at a free port. It records every
 * request and answers with whatever status and body the test set last. setUp builds Retrofit with
 * the session interceptor, the converters and the call adapters, then makes PasswordService
 * through RetrofitServiceCreator. Each test calls forgotPassword and checks the recorded request.
 * It also checks how the answer was sorted: success, rejection, HTTP error or network error.
 */
package com.squareup.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.api.ServiceCreator
import com.squareup.http.Server
import com.squareup.http.interceptor.AuthHttpInterceptor_Factory
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.retrofit.StandardResponseCallAdapterFactory
import com.squareup.receiving.retrofit.StandardResponseConverterFactory
import com.squareup.receiving.retrofit.WireGsonConverterFactory
import com.squareup.server.account.ForgotPasswordBody
import com.squareup.server.account.ForgotPasswordResponse
import com.squareup.server.account.PasswordService
import com.sun.net.httpserver.HttpServer
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.wire.WireConverterFactory

/**
 * A service interface made by [RetrofitServiceCreator] sends real requests to a server on this
 * machine, whose address is the [Server] setting, and decodes its answers.
 */
class RetrofitServiceCreatorTest {
  /**
   * One recorded request: the method, the path, the first Authorization header or null, and the
   * body decoded as UTF-8.
   */
  private class Exchange(val method: String, val path: String, val authorization: String?, val body: String)

  /**
   * Written on the server's handler thread and read on the test thread, so it is a copy-on-write
   * list.
   */
  private val exchanges = CopyOnWriteArrayList<Exchange>()
  @Volatile private var status = 200
  @Volatile private var answer = ""
  private lateinit var httpServer: HttpServer
  /**
   * The same handler goes into StandardResponseCallAdapterFactory, so the last test can watch it
   * for the session expiry that the adapter posts.
   */
  private val sessionExpiredHandler = SessionExpiredHandler()
  private lateinit var passwordService: PasswordService

  @Before fun setUp() {
    // Port 0 lets the system pick a free port. A backlog of 0 means the system default.
    httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    httpServer.createContext("/") { exchange ->
      exchanges += Exchange(
          exchange.requestMethod,
          exchange.requestURI.path,
          exchange.requestHeaders.getFirst("Authorization"),
          exchange.requestBody.readBytes().decodeToString()
      )
      // An empty answer is sent with length -1, which tells HttpServer that there is no body. Any
      // other answer is sent with its exact byte length.
      val bytes = answer.toByteArray()
      exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
      exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
      exchange.responseBody.use { it.write(bytes) }
    }
    httpServer.start()
    // The base URL uses the port chosen when the server started, so start must come before this
    // line.
    val server = Server("http://${httpServer.address.hostString}:${httpServer.address.port}/", false)

    // Every request passes through this interceptor with token-1. The test expects that token to
    // show up as "Session token-1" in the Authorization header.
    val client = OkHttpClient.Builder()
        .addInterceptor(AuthHttpInterceptor_Factory.newInstance { "token-1" })
        .build()
    // The converters and call adapters in the order the app's Retrofit has them.
    val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(client)
        .addConverterFactory(StandardResponseConverterFactory())
        .addConverterFactory(WireGsonConverterFactory(Gson()))
        .addConverterFactory(WireConverterFactory.create())
        .addConverterFactory(BlindProtoConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(
            StandardResponseCallAdapterFactory(
                Schedulers.trampoline(), Dispatchers.Unconfined, sessionExpiredHandler
            )
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.trampoline()))
        .build()
    // PasswordService is reached only through the ServiceCreator interface, so the test exercises
    // RetrofitServiceCreator's create.
    val serviceCreator: ServiceCreator = RetrofitServiceCreator(retrofit)
    passwordService = serviceCreator.create(PasswordService::class.java)
  }

  @After fun tearDown() {
    httpServer.stop(0)
  }

  @Test fun sendsTheRequestAndDecodesTheAnswer() {
    answer = """{"success":true,"message":"Check your inbox"}"""

    val result = passwordService.forgotPassword(ForgotPasswordBody("ann@example.com"))
        .blockingSuccessOrFailure()

    // single() fails if the call sent no request or more than one.
    val exchange = exchanges.single()
    assertEquals("POST", exchange.method)
    assertEquals("/1.0/password/deliver", exchange.path)
    assertEquals("Session token-1", exchange.authorization)
    assertEquals("ann@example.com", JsonParser.parseString(exchange.body).asJsonObject["email"].asString)
    // An answer with success true is expected to decode into HandleSuccess carrying the parsed
    // response.
    val success = result as SuccessOrFailure.HandleSuccess<ForgotPasswordResponse>
    assertEquals("Check your inbox", success.response.message)
  }

  @Test fun anAnswerThatSaysItFailedIsRejected() {
    // Status stays 200 here. A body with success false is expected to become Okay.Rejected rather
    // than an error, with the body still decoded.
    answer = """{"success":false,"title":"Unknown email","message":"No account has this email."}"""

    // This path runs the call in the background and waits for it (enqueue and awaitResponse).
    val received = passwordService.forgotPassword(ForgotPasswordBody("bob@example.com"))
        .receivedResponse()
        .blockingGet()

    val rejected = received as ReceivedResponse.Okay.Rejected<ForgotPasswordResponse>
    assertEquals("Unknown email", rejected.response.title)
  }

  @Test fun httpAndNetworkFailuresBecomeErrors() {
    // Each call runs one blocking request. The status and answer set before it hold until changed,
    // so later checks reuse earlier answers.
    val call = { passwordService.forgotPassword(ForgotPasswordBody("cy@example.com")).blocking() }

    status = 401
    answer = """{"success":false,"title":"Session expired"}"""
    // A 401 is expected to be SessionExpired, and its JSON body is still decoded.
    val expired = call() as ReceivedResponse.Error.SessionExpired<ForgotPasswordResponse>
    assertEquals("Session expired", expired.response!!.title)

    // The 401 body is still the answer here; only the status changes, and 422 is expected to be a
    // ClientError.
    status = 422
    assertEquals(422, (call() as ReceivedResponse.Error.ClientError).statusCode)

    status = 503
    // A non-JSON body with 503 still gives a ServerError, which the test expects to be marked
    // retryable.
    answer = "<html>down</html>"
    val serverError = call() as ReceivedResponse.Error.ServerError
    assertEquals(503, serverError.statusCode)
    assertTrue(serverError.retryable)

    // With the server stopped the connection fails. The test expects that as the NetworkError
    // object, not an HTTP error.
    httpServer.stop(0)
    assertEquals(ReceivedResponse.Error.NetworkError, call())
  }

  @Test fun anExpiredSessionIsPostedToTheHandler() {
    // The observer is attached before the call. The test expects exactly one session-expired event
    // after a 401.
    val posted = sessionExpiredHandler.sessionExpired().test()
    status = 401

    val result = passwordService.forgotPassword(ForgotPasswordBody("dee@example.com"))
        .blockingSuccessOrFailure()

    // blockingSuccessOrFailure is expected to turn the 401 into ShowFailure wrapping
    // SessionExpired.
    assertTrue((result as SuccessOrFailure.ShowFailure).received is ReceivedResponse.Error.SessionExpired)
    posted.assertValueCount(1)
  }
}
