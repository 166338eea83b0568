/*
 * Builds the graph ApiActivity needs by hand and runs real request intents through it. setUp runs
 * before each test. It registers the app's signature and two clients with a PaymentsServer, then
 * builds a FileBackedAuthenticator over on-disk status, an ApiValidator whose
 * ClientSettingsValidator calls that server through Retrofit, and an ApiActivity.Component. All of
 * these are reached through a Mortar root scope given to the application. logIn() stores a
 * logged-in status and adds a child scope, and start() launches ApiActivity and polls the main
 * looper until it finishes or shows a dialog.
 */
package com.squareup.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.Signature
import com.google.gson.Gson
import com.squareup.AppDelegate
import com.squareup.account.FileBackedAuthenticator
import com.squareup.account.PersistentAccountService
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.accountstatus.StatusServiceOnDisk
import com.squareup.accountstatus.loggedInStatus
import com.squareup.analytics.Analytics
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.api.ApiActivityController
import com.squareup.api.ApiErrorResult
import com.squareup.api.ApiValidationLoggedInComponent
import com.squareup.api.ApiValidator
import com.squareup.api.ClientSettingsCache
import com.squareup.api.ClientSettingsValidator
import com.squareup.api.FingerprintVerifier
import com.squareup.api.RequestParams
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.core.location.monitors.ContinuousLocationMonitor
import com.squareup.dagger.Components
import com.squareup.dagger.addAsScopeService
import com.squareup.development.drawer.ReleaseContentViewInitializer
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.gson.WireGsonProvider
import com.squareup.jailkeeper.JailKeeper
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.queue.CorruptQueueRecorder
import com.squareup.receiving.retrofit.StandardResponseCallAdapterFactory
import com.squareup.receiving.retrofit.StandardResponseConverterFactory
import com.squareup.sdk.reader.checkout.CheckoutErrorResult
import com.squareup.sdk.reader.checkout.CheckoutErrorResults
import com.squareup.server.RetrofitServiceCreator
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.account.AccountService
import com.squareup.server.account.LogoutService
import com.squareup.server.account.status.Limits
import com.squareup.server.account.status.User
import com.squareup.server.api.ConnectService
import com.squareup.settings.StubPreference
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.singlesignon.NoopSingleSignOn
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.main.ApiMainActivity
import com.squareup.util.AndroidClock
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.Unique
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import paymentsserver.ClientApp
import paymentsserver.PaymentsServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shadow.com.squareup.mortar.AppContextWrapper
import shadow.com.squareup.mortar.LoggedInMortarContext
import shadow.mortar.MortarScope

/**
 * An API request comes in through ApiActivity, which validates it (against the payments server's
 * record of the client) and either hands it to ApiMainActivity or ends it with the error result.
 */
@RunWith(RobolectricTestRunner::class)
class ApiActivityTest {
  /**
   * A fresh folder for each test holds the on-disk status, so a login never carries into the next
   * test.
   */
  @get:Rule val folder = TemporaryFolder()

  private val app: Application = RuntimeEnvironment.getApplication()
  /**
   * There is one server per test instance, started here and closed in tearDown.
   */
  private val server = PaymentsServer().start()
  /**
   * Only the analytics proxy fills this, with an empty string for any event whose value is null.
   */
  private val events = mutableListOf<String>()
  private lateinit var root: MortarScope
  private lateinit var authenticator: FileBackedAuthenticator
  /**
   * This stays null until logIn(); until then the logged-in context's checkNotNull fails with "Not
   * logged in".
   */
  private var loggedInScope: MortarScope? = null

  @Before fun setUp() {
    // The installed package gets CERTIFICATE as its only signature. Both clients below are
    // registered with the SHA-1 of that certificate.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
      arrayOf(Signature(CERTIFICATE))
    server.addClient("app-1", ClientApp(app.packageName, sha1(CERTIFICATE)))
    // app-2 has the same fingerprint but another package name, so only the package tells the two
    // clients apart.
    server.addClient("app-2", ClientApp("com.example.other", sha1(CERTIFICATE)))
    val onDisk = StatusServiceOnDisk(folder.root)
    // One proxy serves as both Analytics and AnalyticsEnvironment. Every call returns null, and
    // logEvent also records the event's value.
    val analytics = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(Analytics::class.java, AnalyticsEnvironment::class.java)
    ) { _, method, args ->
      if (method.name == "logEvent") events += (args[0] as EventStreamEvent).es1EventValue.orEmpty()
      null
    }
    // The AccountService is lazy and fails the test if it is ever fetched, so no account call is
    // made.
    authenticator = FileBackedAuthenticator(
        PersistentAccountService(
            Lazy<AccountService> { error("no account call expected") },
            onDisk.logInResponseCache, onDisk.service, NoopSingleSignOn()
        ),
        onDisk.service, analytics as Analytics, analytics as AnalyticsEnvironment,
        services().create(LogoutService::class.java),
        CorruptQueueRecorder(StubPreference(emptyMap()), analytics), onMain
    )
    authenticator.loggedInStatus()
    // The status is read through the lambda on every use, so each read goes to onDisk.service at
    // that moment rather than to a copy taken during setUp.
    val settings = accountStatusSettings { onDisk.service.getStatus() }
    // Resolves logged-in components from loggedInScope and fails while that scope is null.
    val loggedInMortarContext = object : LoggedInMortarContext {
      override fun getLoggedInMortarScope() = checkNotNull(loggedInScope) { "Not logged in" }
      override fun <T> getLoggedInComponent(componentClass: Class<T>): T =
        Components.component(loggedInMortarScope, componentClass)
    }
    // Results observed on AndroidSchedulers.mainThread() are queued on the main looper, which
    // start() keeps idling until the request ends.
    val validator = ApiValidator(
        loggedInMortarContext, authenticator, app.resources, true,
        ClientSettingsValidator(
            services().create(ConnectService::class.java), AndroidSchedulers.mainThread(),
            Schedulers.trampoline(), FingerprintVerifier(app.packageManager),
            ClientSettingsCache(
                app, Gson(), AndroidClock(), AndroidSchedulers.mainThread(), Schedulers.trampoline()
            ),
            app.resources
        ),
        settings
    )
    // Injects ApiActivity's fields directly through its members injectors. The location monitor is
    // a proxy that answers every call with null.
    val activityComponent = object : ApiActivity.Component {
      override fun inject(apiActivity: ApiActivity) {
        SquareActivity_MembersInjector.injectAnalyticsUpdater(apiActivity, analytics)
        SquareActivity_MembersInjector.injectContentViewInitializer(
            apiActivity, ReleaseContentViewInitializer()
        )
        SquareActivity_MembersInjector.injectLocationMonitor(apiActivity, noOp())
        ApiActivity_MembersInjector.injectApiActivityController(
            apiActivity,
            ApiActivityController(
                analytics, object : Unique {
                  // Each call yields a new random UUID string.
                  override fun generate() = UUID.randomUUID().toString()
                },
                object : AppDelegate {
                  // Reports a process startup uptime of zero.
                  override fun getProcessStartupUptime() = 0L
                },
                loggedInMortarContext, validator, firstActivity, AndroidClock(), true
            )
        )
      }
    }
    // Only these three methods are answered; any other call fails the test with the method's name.
    // componentByActivity maps ApiActivity to its component interface.
    val appComponent = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(AppComponent::class.java)
    ) { _, method, _ ->
      when (method.name) {
        "componentByActivity" -> mapOf(ApiActivity::class.java to ApiActivity.Component::class.java)
        "loggedInMortarContext" -> loggedInMortarContext
        "apiActivityComponent" -> activityComponent
        else -> error("Unexpected ${method.name}")
      }
    }
    // The root scope carries appComponent as a scope service. The application is then wrapped with
    // this scope's context, so activities started later can reach appComponent through it.
    root = MortarScope.buildRootScope().addAsScopeService(appComponent).build("root")
    AppContextWrapper.install(app, root.createContext(app))
  }

  @After fun tearDown() {
    // Shuts this instance's server; the next test instance starts its own.
    server.close()
  }

  /**
   * Order matters here: the first request is made before logIn(), so it is refused for the missing
   * login alone.
   */
  @Test fun refusalsEndTheRequestWithTheirErrorResult() {
    // No seller logged in yet.
    assertEquals(ApiErrorResult.USER_NOT_LOGGED_IN, refusal(readerSettings("app-1")))
    logIn()
    assertEquals(ApiErrorResult.MISSING_CLIENT_ID, refusal(readerSettings(null)))
    assertEquals(ApiErrorResult.INVALID_CLIENT_ID, refusal(readerSettings("unknown-app")))
    // The client registered another app only.
    assertEquals(ApiErrorResult.UNAUTHORIZED_CLIENT_ID, refusal(readerSettings("app-2")))
    // The limits come from logIn(): 99 is under the minimum of 100, and 1_000_001 is over the
    // maximum of 1_000_000.
    assertEquals(ApiErrorResult.INVALID_CHARGE_AMOUNT, refusal(charge(amount = 99)))
    assertEquals(ApiErrorResult.INVALID_CHARGE_AMOUNT, refusal(charge(amount = 1_000_001)))
    // CAD differs from the USD currency that logIn() gives the seller.
    assertEquals(ApiErrorResult.UNSUPPORTED_CURRENCY_CODE, refusal(charge(currency = "CAD")))
    // This store-card request carries no customer id extra.
    assertEquals(ApiErrorResult.MISSING_CUSTOMER_ID, refusal(request(RequestParams.ACTION_STORE_CARD)))
    // Only failure and cancellation events are kept, distinct and in first-seen order. That leaves
    // one per request kind, with store card logged as cancelled rather than failed.
    assertEquals(
        listOf("Api: Reader Settings Failed", "Api: Transaction Failed", "Api: Store Card Cancelled"),
        events.filter { it.endsWith("Failed") || it.endsWith("Cancelled") }.distinct()
    )
    // The host app reads the refusals as checkout errors.
    assertEquals(
        CheckoutErrorResult.NOT_AUTHORIZED,
        CheckoutErrorResults.parse(ApiErrorResult.USER_NOT_LOGGED_IN)
    )
    assertEquals(
        CheckoutErrorResult.INVALID_REQUEST,
        CheckoutErrorResults.parse(ApiErrorResult.INVALID_CHARGE_AMOUNT)
    )
  }

  @Test fun aRequestNotStartedForAResultIsNotAnsweredButShown() {
    logIn()
    // A null calling package means the activity was not started for a result, so there is no
    // caller to send the error to, and a dialog is shown instead.
    val activity = start(readerSettings("app-1"), callingPackage = null)

    assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
    assertNull(shadowOf(activity).resultIntent)
    ShadowAlertDialog.getLatestAlertDialog().dismiss()
    // Dismissing the dialog and then running the main looper is what finishes the activity.
    ShadowLooper.idleMainLooper()
    assertTrue(activity.isFinishing)
  }

  @Test fun aValidRequestIsHandedToTheMainActivity() {
    logIn()
    val activity = start(readerSettings("app-1"))

    // The activity finishes as soon as it has handed the request on.
    assertTrue(activity.isFinishing)
    val started = shadowOf(activity).nextStartedActivity
    assertEquals(ApiMainActivity::class.java.name, started.component!!.className)
    assertEquals(RequestParams.ACTION_CONNECT_READER, started.action)
    assertEquals("app-1", RequestParams(started).clientInfo.clientId)
    assertNotNull(started.getStringExtra(ApiActivityController.EXTRA_SEQUENCE_UUID))
    // With FLAG_ACTIVITY_FORWARD_RESULT, ApiMainActivity's result goes straight to the app that
    // called ApiActivity.
    assertTrue(started.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
  }

  private fun refusal(intent: Intent): ApiErrorResult {
    val activity = start(intent)
    assertTrue(activity.isFinishing)
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    // valueOf throws on an unknown name, and the non-null assertion fails on a missing code, so
    // either case fails the test.
    return ApiErrorResult.valueOf(shadowOf(activity).resultIntent.getStringExtra("com.squareup.pos.ERROR_CODE")!!)
  }

  private fun start(intent: Intent, callingPackage: String? = app.packageName): Activity {
    val controller = Robolectric.buildActivity(ApiActivity::class.java, intent)
    // The calling package is set before setup() runs the activity's lifecycle, so it is in place
    // when the request is first handled.
    callingPackage?.let { shadowOf(controller.get()).setCallingPackage(it) }
    controller.setup()
    // The client's settings come from the server on another thread.
    val activity = controller.get()
    // Polls for up to five seconds, sleeping 10 ms and idling the main looper each turn, until the
    // activity finishes or shows a dialog. At the deadline it returns anyway, and the caller's
    // assertions then fail.
    val deadline = System.currentTimeMillis() + 5_000
    while (!activity.isFinishing && ShadowAlertDialog.getLatestAlertDialog() == null &&
        System.currentTimeMillis() < deadline
    ) {
      Thread.sleep(10)
      ShadowLooper.idleMainLooper()
    }
    return activity
  }

  private fun readerSettings(clientId: String?) = request(RequestParams.ACTION_CONNECT_READER, clientId)

  /**
   * The default of 1_500 in USD lies inside the limits that logIn() sets, so only the argument a
   * test changes can cause a refusal.
   */
  private fun charge(amount: Long = 1_500, currency: String = "USD") =
    request(RequestParams.ACTION_CHARGE)
        .putExtra("com.squareup.pos.TOTAL_AMOUNT_LONG", amount)
        .putExtra("com.squareup.pos.CURRENCY_CODE", currency)

  /**
   * A null clientId still adds the extra, with a null value; readerSettings(null) relies on this
   * to send a missing client id.
   */
  private fun request(action: String, clientId: String? = "app-1") =
    Intent(action).setClassName(app, ApiActivity::class.java.name)
        .putExtra("com.squareup.pos.CLIENT_ID", clientId)
        .putExtra("com.squareup.pos.API_VERSION", "v2.0")

  /**
   * Builds on loggedInStatus() with a US locale, USD currency and transaction limits of 100 to
   * 1_000_000, and logs in with that status. It then adds a logged-in child scope whose component
   * offers only a JailKeeper, whose isJailUnlocked emits true.
   */
  private fun logIn() {
    val status = loggedInStatus().newBuilder()
        .user(loggedInStatus().user.newBuilder()
            .locale(User.Locale.Builder().country_code("us").currency_code("USD").build())
            .build())
        .limits(Limits.Builder().transaction_minimum(100L).transaction_maximum(1_000_000L).build())
        .build()
    authenticator.loggedIn("session-1", status)
    val jailKeeper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JailKeeper::class.java)) { _, method, _ ->
      check(method.name == "isJailUnlocked") { "Unexpected ${method.name}" }
      Observable.just(true)
    }
    val loggedInComponent = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(ApiValidationLoggedInComponent::class.java)
    ) { _, method, _ ->
      check(method.name == "jailKeeper") { "Unexpected ${method.name}" }
      jailKeeper
    }
    // loggedInScope is set last, so the logged-in context only resolves once the status is in
    // place.
    loggedInScope = root.buildChild().addAsScopeService(loggedInComponent).build("LoggedIn")
  }

  /**
   * Each call builds a new Retrofit over the server's url, with call adapters running on
   * trampoline and Dispatchers.Unconfined.
   */
  private fun services(): RetrofitServiceCreator = RetrofitServiceCreator(
      Retrofit.Builder()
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
  )

  /**
   * Every feature is off and store-and-forward is disabled. The lazy status provider fails the
   * test if it is ever fetched.
   */
  private fun accountStatusSettings(status: () -> com.squareup.server.account.status.AccountStatusResponse) =
    AccountStatusSettings(
        Lazy<AccountStatusProvider> { error("no status provider expected") },
        { status() },
        { Locale.US },
        object : Features {
          override fun isEnabled(feature: Features.Feature) = false
          override fun enabled(feature: Features.Feature) = Observable.just(false)
          override fun getIndexedFeatures() = emptySet<Features.Feature>()
        },
        object : CatalogIntegrationController {
          override fun shouldShowPartiallyRolledOutFeature() = false
          override fun shouldShowNewFeature() = false
          override fun hasExtraServiceOptions() = false
        },
        object : StoreAndForwardEnabledSetting {
          override fun enabled() = false
        }
    )

  /**
   * Builds a proxy of any interface whose every method returns null.
   */
  private inline fun <reified T> noOp(): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

  /**
   * Passed to the authenticator as its thread enforcer, it reports every thread as the target
   * thread.
   */
  private val onMain = object : ThreadEnforcer {
    override val isTargetThread = true
  }

  /**
   * foregroundActivity is null and activityCreatedCount is 1; the other two methods fail the test
   * if called.
   */
  private val firstActivity = object : ForegroundActivityProvider {
    override fun resumedActivity() = error("unused")
    override fun latestCreatedActivity() = error("unused")
    override fun foregroundActivity() = null
    override val activityCreatedCount = 1
  }

  /** The app graph's part that the activities reach. */
  interface AppComponent : SquareActivity.ParentComponent {
    /**
     * The proxy built in setUp implements this interface.
     */
    fun apiActivityComponent(): ApiActivity.Component
  }

  private companion object {
    val CERTIFICATE = "the app's signing certificate".toByteArray()

    /**
     * Lowercase hex with two digits per byte, joined by colons, so SHA-1's 20 bytes give 59
     * characters.
     */
    fun sha1(bytes: ByteArray) =
      MessageDigest.getInstance("SHA-1").digest(bytes).joinToString(":") { "%02x".format(it) }
  }
}
