/*
 * Starts a loopback HTTP server that answers the account status path with fixed JSON and records
 * the Authorization header it receives. The status is then fetched through the app's authenticated
 * Retrofit, built with the Wire Gson, and read back through a PersistentAccountStatusService. The
 * test checks parsed fields, defaults for fields the JSON lacks, the session token in the header,
 * and that the service keeps the result as its status. A second test writes a status to JSON and
 * reads it back with GsonProvider's Gson, expecting an equal message. The server is created with
 * each test instance and stopped after each test.
 */
package com.squareup.gson

import com.squareup.account.LogInResponseCache
import com.squareup.accountstatus.FixedClock
import com.squareup.accountstatus.LegacyAccountStatusResponseCache
import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.accountstatus.keystoreEncryptor
import com.squareup.accountstatus.loggedInStatus
import com.squareup.crash.CrashUserIdentifierRelay
import com.squareup.deviceid.DeviceId
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.http.Server
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.accountstatus.AccountStatusService
import com.squareup.thread.enforcer.ThreadEnforcer
import com.sun.net.httpserver.HttpServer
import dagger.Lazy
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class WireGsonAccountStatusTest {
  @get:Rule val folder = TemporaryFolder()

  /**
   * Written on the server's handler thread and read on the test thread, hence volatile.
   */
  @Volatile private var authorization: String? = null

  /** The status as the server writes it: only the fields it has, no lists. */
  private val statusJson = """
    {"success": true,
     "user": {"token": "user-7", "merchant_token": "merchant-7", "locale": {"country_code": "ca"}},
     "features": {"uses_device_profile": false},
     "preferences": {"tipping_enabled": true},
     "server_time": "2024-03-01T12:00:00Z",
     "no_such_field": 12}
  """.trimIndent()

  /**
   * Port 0 lets the system pick a free port, read back later through httpServer.address; a backlog
   * of 0 takes the system default.
   */
  private val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
      .apply {
        createContext("/1.0/account/status") { exchange ->
          authorization = exchange.requestHeaders.getFirst("Authorization")
          val bytes = statusJson.toByteArray()
          exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
          // A positive length makes a fixed-length response of exactly the JSON's UTF-8 byte
          // count.
          exchange.sendResponseHeaders(200, bytes.size.toLong())
          exchange.responseBody.use { it.write(bytes) }
        }
        start()
      }

  @After fun stopServer() {
    httpServer.stop(0)
  }

  @Test fun accountStatusIsFetchedAsJsonThroughTheAppsRetrofit() {
    // Trampoline schedulers and the Unconfined dispatcher run work on the current thread rather
    // than on a pool.
    val retrofit = RetrofitModule.provideAuthenticatedRetrofit(
        Server("http://${httpServer.address.hostString}:${httpServer.address.port}/", false),
        OkHttpClient.Builder().build(),
        Schedulers.trampoline(),
        Schedulers.trampoline(),
        Dispatchers.Unconfined,
        GsonModule.provideWireGson(),
        SessionExpiredHandler()
    )
    val statusService = PersistentAccountStatusService(
        Lazy<DeviceIdProvider> {
          object : DeviceIdProvider {
            override val deviceId: DeviceId = DeviceId.InstallationId("device-1")
          }
        },
        Lazy { retrofit.create(AccountStatusService::class.java) },
        LegacyAccountStatusResponseCache(LogInResponseCache(folder.root, keystoreEncryptor())),
        CrashUserIdentifierRelay(),
        FixedClock(),
        { "session-7" },
        object : ThreadEnforcer {
          override val isTargetThread = true
        }
    )
    statusService.init()

    val result = statusService.observeStatus("session-7").blockingGet()

    // The cast throws, failing the test, if the fetch gave anything other than HandleSuccess.
    val status = (result as SuccessOrFailure.HandleSuccess).response
    // Only the ending is checked, so whatever prefix precedes the token in the header is accepted.
    assertTrue(authorization!!.endsWith("session-7"))
    assertEquals("merchant-7", status.user.merchant_token)
    assertEquals(true, status.preferences.tipping_enabled)
    // Built through the builders: absent lists are empty and unknown fields are none.
    assertEquals(emptyList<Any>(), status.merchant_units)
    assertEquals(ByteString.EMPTY, status.unknownFields())
    assertEquals(status, statusService.status)
  }

  @Test fun accountStatusSurvivesARoundTripThroughTheWireGson() {
    val gson = GsonProvider.gson()
    // fee_types is given two entries so that a non-empty list also goes through the round trip.
    val status = loggedInStatus().newBuilder()
        .fee_types(listOf("cnp", "cp"))
        .build()

    val read = gson.fromJson(gson.toJson(status), AccountStatusResponse::class.java)

    assertEquals(status, read)
    // Equality is checked both as read and after populateDefaults on each side.
    assertEquals(status.populateDefaults(), read.populateDefaults())
  }
}
