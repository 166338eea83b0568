/*
 * Logs three screens at times 1,000, 2,000 and 3,000 in a RealTransactionLedgerManager, uploads
 * the span from 1,500 to 2,500, and checks what a local HttpServer receives on the streaming path.
 * It then makes the server answer 500 and checks that the upload reports an error. The mutable now
 * value drives the clock, and features turns on only the two upload flags. Trampoline schedulers
 * and an inline executor keep the work on the test thread.
 */
package com.squareup.payment.ledger

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.http.Server
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.UPLOAD_SUPPORT_LEDGER
import com.squareup.settings.server.Features.Feature.UPLOAD_SUPPORT_LEDGER_STREAM
import com.squareup.util.Clock
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.nio.file.Files
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** With the streamed upload on, the ledger's entries of the span asked for go to the server, one a line. */
class TransactionLedgerUploadTest {
  private val received = mutableListOf<String>()
  private var status = 200
  /**
   * Binds loopback port 0, so the OS picks a free port, which is read back into the uploader's
   * Server URL. Each request is saved as its query and body joined by a newline, then answered
   * with the current status and no body.
   */
  private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/1.0/transaction-ledger/upload-stream") { exchange ->
      received += exchange.requestURI.query + "\n" + exchange.requestBody.readBytes().decodeToString()
      exchange.sendResponseHeaders(status, -1)
      exchange.close()
    }
    start()
  }
  private var now = 1_000L
  private val clock = object : Clock {
    override fun getCurrentTimeMillis() = now
    override fun getElapsedRealtime() = now
    override fun getElapsedRealtimeNanos() = now * 1_000_000
    override fun getUptimeMillis() = now
  }
  private val features = object : Features {
    override fun isEnabled(feature: Features.Feature) =
      feature == UPLOAD_SUPPORT_LEDGER || feature == UPLOAD_SUPPORT_LEDGER_STREAM
    override fun enabled(feature: Features.Feature) = Observable.just(isEnabled(feature))
    override fun getIndexedFeatures() = emptySet<Features.Feature>()
  }
  private val uploader = TransactionLedgerUploader(
      quiet(), quiet(), Server("http://127.0.0.1:${http.address.port}/", false), OkHttpClient(),
      Schedulers.trampoline(), Schedulers.trampoline()
  )
  /**
   * The executor runs each command inline on the calling thread.
   */
  private val ledger = RealTransactionLedgerManager(
      "user-1", File(Files.createTempDirectory("ledger").toFile(), "transaction-ledger"), clock,
      { it.run() }, Gson(), features, uploader
  )

  @After fun stop() = http.stop(0)

  @Test fun `the span's entries are streamed, and a refused stream fails the upload`() {
    ledger.logShowScreen("Cart")
    now = 2_000L
    ledger.logShowScreen("PayCreditCardScreen")
    now = 3_000L
    ledger.logShowScreen("Receipt")

    // Only the entry at 2,000 lies between 1,500 and 2,500, so the body holds one JSON line.
    ledger.uploadLedger(1_500L, 2_500L).blockingAwait()

    val (query, body) = received.single().split("\n", limit = 2)
    assertEquals("user_id=user-1&start=1500&end=2500", query)
    val entry = JsonParser.parseString(body).asJsonObject
    assertEquals(2_000L, entry["timestamp"].asLong)
    assertEquals("PayCreditCardScreen", entry["entry"].asJsonObject["screen"].asString)

    status = 500
    // Completable.blockingGet returns the terminating error or null, so a non-null result means
    // the 500 failed the upload.
    assertNotNull(ledger.uploadLedger(0L, 5_000L).blockingGet())
  }

  @Suppress("UNCHECKED_CAST")
  private inline fun <reified T> quiet(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
