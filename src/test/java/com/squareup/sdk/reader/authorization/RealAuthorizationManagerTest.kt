/*
 * Builds a RealAuthorizationManager by hand against a local payments server. It uses retrofit
 * services on that server, a file-backed authenticator in a temporary folder, and proxies that
 * record analytics events and ticket updates. It then checks authorizing, deauthorizing and each
 * refusal through the callbacks. Each test gets a fresh server, seller L1 and manager, and
 * tearDown closes the server. Results reach the callbacks on the main looper, so every step waits
 * on the size of the result lists before checking them.
 */
package com.squareup.sdk.reader.authorization

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.google.gson.JsonParser
import com.squareup.account.FileBackedAuthenticator
import com.squareup.account.PersistentAccountService
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.accountstatus.StatusServiceOnDisk
import com.squareup.analytics.Analytics
import com.squareup.api.ServiceCreator
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.gson.WireGsonProvider
import com.squareup.ms.Minesweeper
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.queue.CorruptQueueRecorder
import com.squareup.receiving.retrofit.StandardResponseCallAdapterFactory
import com.squareup.receiving.retrofit.StandardResponseConverterFactory
import com.squareup.sdk.reader.ClientIdProvider
import com.squareup.sdk.reader.checkout.CurrencyCode
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import com.squareup.server.RetrofitServiceCreator
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.account.AccountService
import com.squareup.server.accountstatus.AccountStatusService
import com.squareup.server.sdk.ReaderSdkAuthorizationService
import com.squareup.settings.StubPreference
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.singlesignon.NoopSingleSignOn
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.AndroidMainThread
import com.squareup.util.AndroidClock
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.Res
import com.squareup.util.Unique
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.UUID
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paymentsserver.Location as SellerLocation
import paymentsserver.PaymentsServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shadow.com.squareup.mortar.AppContextWrapper
import shadow.mortar.MortarScope

@RunWith(RobolectricTestRunner::class)
class RealAuthorizationManagerTest {
  /**
   * Holds the account files the authenticator writes; JUnit gives each test a new folder, so no
   * session carries over.
   */
  @get:Rule val folder = TemporaryFolder()

  private val app: Application = RuntimeEnvironment.getApplication()
  /**
   * Started as the test instance is built, and JUnit builds one instance per test method, so each
   * test has its own server.
   */
  private val server = PaymentsServer().start()
  /**
   * Every EventStreamEvent passed to the analytics proxy's logEvent, in call order.
   */
  private val events = mutableListOf<EventStreamEvent>()
  /**
   * Counts calls to the minesweeper proxy's updateTicketAsync.
   */
  private var ticketUpdates = 0
  private lateinit var manager: RealAuthorizationManager
  /**
   * Set while the manager is built; the first test hands the same instance to the logout listener.
   */
  private lateinit var authenticator: FileBackedAuthenticator
  private val authorizeResults = mutableListOf<Result<Location, ResultError<AuthorizeErrorCode>>>()
  private val deauthorizeResults = mutableListOf<Result<Void, ResultError<DeauthorizeErrorCode>>>()

  @Before fun setUp() {
    server.addSeller("merchant-1", ACCESS_TOKEN, SellerLocation("L1", "Main Street", "Corner Cafe"))
    app.applicationInfo.metaData = Bundle().apply {
      // Gives the app a client id under ClientIdProvider's meta-data key, as an embedding app's
      // manifest does.
      putString(ClientIdProvider.CLIENT_ID_META_DATA, "app-1")
    }
    AppContextWrapper.install(app, app)
    // Built after the seller and client id exist; the two callbacks stay registered for the whole
    // test.
    manager = authorizationManager()
    manager.addAuthorizeCallback { authorizeResults += it }
    manager.addDeauthorizeCallback { deauthorizeResults += it }
  }

  @After fun tearDown() = server.close()

  @Test fun authorizesWithACodeAndDeauthorizes() {
    // Kept so it can be tried again after deauthorizing.
    val code = authorizationCode()
    manager.authorize(code)
    awaitMain { authorizeResults.size == 1 }

    val location = authorizeResults.single().successValue
    assertEquals("L1", location.locationId)
    assertEquals("Main Street", location.name)
    assertEquals(CurrencyCode.USD, location.currencyCode)
    assertTrue(location.isCardProcessingActivated)
    assertTrue(manager.authorizationState.isAuthorized)
    assertEquals(CurrencyCode.USD, manager.getCurrencyCode())
    // One successful authorization makes exactly one updateTicketAsync call.
    assertEquals(1, ticketUpdates)
    // Exactly two events, start then success, in that order.
    assertEquals(
        listOf("Reader SDK Login Start", "Reader SDK Login Success"),
        events.map { it.es1EventValue }
    )

    // An authorized device is refused another authorization.
    manager.authorize(authorizationCode())
    // The second result goes to index 1; the first stays in the list.
    awaitMain { authorizeResults.size == 2 }
    // The refusal is a usage error; the debug code names the reason.
    assertEquals("authorize_already_authorized", authorizeResults[1].error.debugCode)
    assertEquals(AuthorizeErrorCode.USAGE_ERROR, authorizeResults[1].error.code)

    // A checkout's main activity is open when the app deauthorizes: it ends, not authorized.
    val checkout = Robolectric.buildActivity(Activity::class.java).setup().get()
    // ReaderSdkLogoutListener is registered in a root scope named for the main activity. Its
    // activity provider answers only foregroundActivity, with the checkout activity; the other two
    // calls throw, so the test fails if the listener reads them.
    val mainActivityScope = MortarScope.buildRootScope().build("main activity")
    mainActivityScope.register(ReaderSdkLogoutListener(authenticator, object : ForegroundActivityProvider {
      override fun resumedActivity() = error("not read")
      override fun latestCreatedActivity() = error("not read")
      override fun foregroundActivity() = checkout
      override val activityCreatedCount = 1
    }))
    // The listener stays registered through this logout, since its scope is destroyed only after
    // the checks.
    manager.deauthorize()
    awaitMain { deauthorizeResults.size == 1 }
    assertTrue(deauthorizeResults.single().isSuccess)
    assertFalse(manager.authorizationState.isAuthorized)
    assertTrue(checkout.isFinishing)
    // Logging out ends the foreground checkout with RESULT_CANCELED and the error code extra
    // USER_NOT_LOGGED_IN.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).resultCode)
    assertEquals("USER_NOT_LOGGED_IN", shadowOf(checkout).resultIntent.getStringExtra("com.squareup.pos.ERROR_CODE"))
    mainActivityScope.destroy()
    // Without a session, no currency code is known.
    assertEquals(null, manager.getCurrencyCode())

    // A code buys one session only.
    manager.authorize(code)
    awaitMain { authorizeResults.size == 3 }
    // The first code, already spent, is refused even after deauthorizing, and the device stays
    // logged out.
    assertEquals("authorize_code_already_used", authorizeResults[2].error.debugCode)
    assertFalse(manager.authorizationState.isAuthorized)
  }

  @Test fun refusesUnknownCodesAndDeauthorizingWhenNotAuthorized() {
    // Awaited on its own so that its result lands before the empty code's, which fixes the order
    // checked below.
    manager.authorize("sq0acp-unknown")
    awaitMain { authorizeResults.size == 1 }
    // Not awaited here: the wait below covers this result together with the deauthorize one.
    manager.authorize("")
    // Deauthorizing a manager that never authorized.
    manager.deauthorize()
    awaitMain { authorizeResults.size == 2 && deauthorizeResults.size == 1 }

    // Unknown code first and empty code second, in the order they were sent.
    assertEquals(
        listOf("authorize_invalid_code", "authorize_empty_code"),
        authorizeResults.map { it.error.debugCode }
    )
    assertEquals("deauthorize_not_authorized", deauthorizeResults.single().error.debugCode)
    // A refused authorization leaves no authorization marked in progress.
    assertFalse(manager.authorizationState.isAuthorizationInProgress)
  }

  /** Runs the main looper, where the results arrive, until [done] holds. */
  private fun awaitMain(done: () -> Boolean) {
    // Unlike V1Sdk.awaitMain, this runs only tasks already due without moving the looper's clock,
    // and gives up after 10 seconds.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
      check(System.currentTimeMillis() < deadline) { "Timed out waiting on the main thread" }
      shadowOf(Looper.getMainLooper()).idle()
      // Sleeping lets the server and OkHttp threads answer between passes.
      Thread.sleep(5)
    }
  }

  /** What the seller's own server does: its access token buys a code for its location. */
  private fun authorizationCode(): String {
    // Posts location L1 with the seller's bearer token and returns the authorization_code field of
    // the JSON reply.
    val connection = URL(server.url + "mobile/authorization-code").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Authorization", "Bearer $ACCESS_TOKEN")
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write("""{"location_id":"L1"}""".toByteArray()) }
    val body = connection.inputStream.use { it.readBytes().decodeToString() }
    return JsonParser.parseString(body).asJsonObject["authorization_code"].asString
  }

  private fun authorizationManager(): RealAuthorizationManager {
    // Retrofit on the test server; the trampoline scheduler and Unconfined dispatcher run the call
    // adapter's work on the calling thread instead of handing it to other threads.
    val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(StandardResponseConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(WireGsonProvider.gson()))
        .addCallAdapterFactory(
            StandardResponseCallAdapterFactory(
                Schedulers.trampoline(), Dispatchers.Unconfined, SessionExpiredHandler()
            )
        )
        .build()
    val services: ServiceCreator = RetrofitServiceCreator(retrofit)
    // Every method of this Analytics proxy returns null; the only thing it records is a logEvent
    // call whose first argument is an EventStreamEvent.
    val analytics = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(Analytics::class.java)
    ) { _, method, args ->
      if (method.name == "logEvent" && args[0] is EventStreamEvent) events += args[0] as EventStreamEvent
      null
    } as Analytics
    // Always claims to be on the target thread, so thread checks pass on any thread.
    val onMain = object : ThreadEnforcer {
      override val isTargetThread = true
    }
    // Account status and the login cache live under "account" in the temporary folder.
    val onDisk = StatusServiceOnDisk(File(folder.root, "account").apply { mkdirs() })
    // Stored in the field for the logout listener. The AccountService Lazy throws when read, so
    // the test fails if an account call is made.
    authenticator = FileBackedAuthenticator(
        PersistentAccountService(
            Lazy<AccountService> { error("no account call expected") },
            onDisk.logInResponseCache,
            onDisk.service,
            NoopSingleSignOn()
        ),
        onDisk.service,
        analytics,
        analytics,
        services.create(com.squareup.server.account.LogoutService::class.java),
        CorruptQueueRecorder(StubPreference(emptyMap()), analytics),
        onMain
    )
    authenticator.loggedInStatus()
    // Every feature flag reads as disabled.
    val noFeatures = object : Features {
      override fun isEnabled(feature: Features.Feature) = false
      override fun enabled(feature: Features.Feature) = Observable.just(false)
      override fun getIndexedFeatures() = emptySet<Features.Feature>()
    }
    // Status is read from the on-disk service; the status provider Lazy throws if it is ever used.
    val settings = AccountStatusSettings(
        Lazy<AccountStatusProvider> { error("no status provider expected") },
        { onDisk.service.getStatus() },
        { Locale.US },
        noFeatures,
        object : CatalogIntegrationController {
          override fun shouldShowPartiallyRolledOutFeature() = false
          override fun shouldShowNewFeature() = false
          override fun hasExtraServiceOptions() = false
        },
        object : StoreAndForwardEnabledSetting {
          override fun enabled() = false
        }
    )
    val res = Res.RealRes(app.resources)
    // Gets the authenticator and resources, account status and authorization services on the test
    // server, a random UUID per generate call, the real clock, the analytics proxy, a
    // ClientIdProvider and the status settings.
    val authenticatorOfCodes = ReaderSdkAuthenticator(
        authenticator, res, services.create(AccountStatusService::class.java),
        object : Unique {
          override fun generate() = UUID.randomUUID().toString()
        },
        AndroidClock(), analytics, ClientIdProvider(),
        services.create(ReaderSdkAuthorizationService::class.java), settings
    )
    // Every Minesweeper call returns null; updateTicketAsync calls are also counted.
    val minesweeper = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(Minesweeper::class.java)
    ) { _, method, _ ->
      if (method.name == "updateTicketAsync") ticketUpdates++
      null
    } as Minesweeper
    // The file-backed authenticator is passed twice. The AccountStatusProvider proxy throws on any
    // call, and minesweeper is supplied through a lambda.
    return RealAuthorizationManager(
        authenticatorOfCodes, authenticator, authenticator, res, AndroidMainThread.create(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountStatusProvider::class.java)) { _, _, _ ->
          error("not entered into a logged-in scope")
        } as AccountStatusProvider,
        { minesweeper }, onMain
    )
  }

  private companion object {
    /**
     * The same token registers the seller in setUp and authorizes each code request as bearer.
     */
    const val ACCESS_TOKEN = "seller-access-token"
  }
}
