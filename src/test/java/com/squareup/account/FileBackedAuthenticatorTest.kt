/*
 * Checks that a session written by one authenticator is read back by a new one built over the same
 * files, and that logging out clears it locally, tells a local HTTP server and logs an analytics
 * event. Each authenticator() call stands for an app start, with fresh analytics and service
 * objects over the shared temporary folder. Server requests and uploaded es1 events are gathered
 * in lists that the test then asserts on.
 */
package com.squareup.account

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.account.LoggedInStatusProvider.LoggedInStatus.LoggedIn
import com.squareup.account.LoggedInStatusProvider.LoggedInStatus.LoggedOut
import com.squareup.accountstatus.StatusServiceOnDisk
import com.squareup.accountstatus.loggedInStatus
import com.squareup.analytics.EventStreamAnalytics
import com.squareup.analytics.HoldLogEventsStatus
import com.squareup.api.ServiceCreator
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.es1.gson.GsonEs1JsonSerializer
import com.squareup.eventstream.es2.gson.GsonEs2JsonSerializer
import com.squareup.eventstream.scheduling.UploadScheduler
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v2.EventstreamV2
import com.squareup.perf.TouchMetrics
import com.squareup.protos.eventstream.v1.Event
import com.squareup.protos.sawmill.EventstreamV2Event
import com.squareup.queue.CorruptQueueRecorder
import com.squareup.receiving.retrofit.StandardResponseCallAdapterFactory
import com.squareup.receiving.retrofit.StandardResponseConverterFactory
import com.squareup.server.RetrofitServiceCreator
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.account.AccountService
import com.squareup.server.account.LogoutService
import com.squareup.settings.StubPreference
import com.squareup.singlesignon.NoopSingleSignOn
import com.squareup.thread.enforcer.ThreadEnforcer
import com.sun.net.httpserver.HttpServer
import dagger.Lazy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class FileBackedAuthenticatorTest {
  @get:Rule val folder = TemporaryFolder()

  private val context: Application = RuntimeEnvironment.getApplication()
  /**
   * The HTTP server's threads append to requests while the test thread reads it, hence the
   * thread-safe list.
   */
  private val requests = CopyOnWriteArrayList<String>()
  private val uploaded = CopyOnWriteArrayList<Event>()
  private lateinit var httpServer: HttpServer
  private lateinit var logoutService: LogoutService
  /**
   * Counts analytics() calls so that each set of streams gets its own name and queue files.
   */
  private var streams = 0

  @Before fun setUp() {
    // Port 0 lets the system pick a free loopback port; the Retrofit base URL reads it back from
    // address.
    httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    // Records each request as method, path and Authorization header, for example POST
    // /1.0/account/logout Session session-1, then answers 200 with a JSON success body.
    httpServer.createContext("/") { exchange ->
      requests += "${exchange.requestMethod} ${exchange.requestURI.path} " +
        exchange.requestHeaders.getFirst("Authorization")
      val bytes = """{"success": true}""".toByteArray()
      exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
      exchange.sendResponseHeaders(200, bytes.size.toLong())
      exchange.responseBody.use { it.write(bytes) }
    }
    httpServer.start()
    // Converter factories are tried in the order added, so the standard response factory is
    // offered each type before Gson; the trampoline scheduler and the Unconfined dispatcher run
    // work on the current thread instead of a pool.
    val retrofit = Retrofit.Builder()
      .baseUrl("http://${httpServer.address.hostString}:${httpServer.address.port}/")
      .client(OkHttpClient.Builder().build())
      .addConverterFactory(StandardResponseConverterFactory())
      .addConverterFactory(GsonConverterFactory.create(Gson()))
      .addCallAdapterFactory(
        StandardResponseCallAdapterFactory(
          Schedulers.trampoline(), Dispatchers.Unconfined, SessionExpiredHandler()
        )
      )
      .build()
    val serviceCreator: ServiceCreator = RetrofitServiceCreator(retrofit)
    logoutService = serviceCreator.create(LogoutService::class.java)
  }

  @After fun tearDown() {
    httpServer.stop(0)
  }

  /** The authenticator as the app builds it at each start, over the same files. */
  private fun authenticator(): FileBackedAuthenticator {
    // Uses the same account folder on every call, so a later authenticator sees what an earlier
    // one stored; mkdirs does nothing once the folder exists.
    val onDisk = StatusServiceOnDisk(File(folder.root, "account").apply { mkdirs() })
    val analytics = analytics()
    // The account service throws if it is ever requested, so any account call fails the test; the
    // one analytics object fills both analytics parameters.
    return FileBackedAuthenticator(
      PersistentAccountService(
        Lazy<AccountService> { error("no account call expected") },
        onDisk.logInResponseCache,
        onDisk.service,
        NoopSingleSignOn()
      ),
      onDisk.service,
      analytics,
      analytics,
      logoutService,
      CorruptQueueRecorder(StubPreference(emptyMap()), analytics),
      object : ThreadEnforcer {
        override val isTargetThread = true
      }
    )
  }

  /**
   * Reassigned by each analytics() call, so it points at the streams of the newest authenticator.
   */
  private lateinit var es1: EventStream

  private fun analytics(): EventStreamAnalytics {
    // Gives 0, 1 and 2 for the three authenticators the test builds, keeping their queue files
    // apart.
    val id = streams++
    val noScheduling = object : UploadScheduler {
      override fun scheduleUpload() = Unit
      override fun cleanup() = Unit
    }
    // No upload is ever scheduled, so es1 events reach uploaded only when the test flushes the
    // queue, and each upload succeeds.
    es1 = EventStream.Builder(
      context, "register", "es1-$id", BaseEventstream.BuildType.DEVELOPMENT,
      GsonEs1JsonSerializer(Gson()),
      object : EventBatchUploader<Event> {
        override fun upload(events: List<Event>): EventBatchUploader.Result {
          uploaded += events
          return EventBatchUploader.Result.SUCCESS
        }
      },
      fileDispatcher = Dispatchers.Unconfined
    ).queueFile(File(folder.root, "es1-$id.queue")).uploadScheduler(noScheduling).build()
    val es2 = EventstreamV2.Builder(
      context, "register", "es2-$id", BaseEventstream.BuildType.DEVELOPMENT,
      GsonEs2JsonSerializer(Gson()),
      object : EventBatchUploader<EventstreamV2Event> {
        override fun upload(events: List<EventstreamV2Event>) = EventBatchUploader.Result.SUCCESS
      },
      fileDispatcher = Dispatchers.Unconfined
    ).queueFile(File(folder.root, "es2-$id.queue")).uploadScheduler(noScheduling).build()
    return EventStreamAnalytics(
      es1, es2, { Locale.US }, StubPreference("anonymous-1"),
      object : TouchMetrics {
        override val lastTouchUpEvent = null
      },
      HoldLogEventsStatus()
    )
  }

  @Test fun sessionIsKeptAcrossStartsUntilLogout() {
    val status = loggedInStatus()
    val first = authenticator()
    first.loggedInStatus().test().assertValue(LoggedOut)
    assertFalse(first.isLoggedIn())

    first.loggedIn("session-1", status)
    assertTrue(first.isLoggedIn())
    first.loggedInStatus().test().assertValue(LoggedIn("session-1", status))

    val restarted = authenticator()
    restarted.loggedInStatus().test().assertValue(LoggedIn("session-1", status))
    assertEquals("session-1", restarted.sessionIdPII)

    restarted.logOut(LogOutReason.Normal)

    restarted.loggedInStatus().test().assertValue(LoggedOut)
    assertFalse(restarted.isLoggedIn())
    // The server is told in the background; logging out locally does not wait for it.
    val deadline = System.currentTimeMillis() + 5_000
    // Polls every 20 ms for up to 5 s; if nothing arrives, the loop ends and the next assertion
    // fails on an empty list.
    while (requests.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    // Expects exactly one request: the logout POST, carrying the old session in its Authorization
    // header.
    assertEquals(listOf("POST /1.0/account/logout Session session-1"), requests)
    // At this point es1 belongs to the restarted authenticator, because afterLogout is built
    // later; flushing uploads its queued events into uploaded.
    es1.flushQueueForDebugPurposes()
    // single fails if there is no logout event or more than one.
    val logOut = uploaded.single { it.event_name == "Action" && it.event_value == "Log out" }
    assertEquals("user-1", logOut.subject.user_token)
    assertEquals(
      "Normal logout",
      JsonParser.parseString(logOut.data.raw_data).asJsonObject["reason"].asString
    )

    val afterLogout = authenticator()
    afterLogout.loggedInStatus().test().assertValue(LoggedOut)
    // takeIf turns an empty id into null, so either null or empty passes.
    assertEquals(null, afterLogout.sessionIdPII?.takeIf { it.isNotEmpty() })
  }
}
