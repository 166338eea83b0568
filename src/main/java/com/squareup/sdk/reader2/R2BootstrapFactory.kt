/*
 * Wires the second SDK's managers by hand, with no injection framework. It builds the HTTP client
 * and Retrofit services, shared preferences, event stream analytics, card readers, authorization,
 * payment engine and payment UI, then returns a ManagerFactory over the three managers.
 * Authorization drives everything tied to a signed-in merchant: its callback enters or leaves the
 * logged-in scope on the registered AppDelegate and starts or stops the card readers. The session
 * token reaches requests through an interceptor that reads the authorization manager lazily, which
 * is why that manager is declared before the client that depends on it.
 */
package com.squareup.sdk.reader2

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.analytics.EventStreamAnalytics
import com.squareup.analytics.HoldLogEventsStatus
import com.squareup.analytics.common.ProcessUniqueId
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.deviceid.RealDeviceIdProvider
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.es1.gson.GsonEs1JsonSerializer
import com.squareup.eventstream.es2.gson.GsonEs2JsonSerializer
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v2.EventstreamV2
import com.squareup.gson.WireGsonProvider
import com.squareup.http.Server
import com.squareup.http.interceptor.AuthHttpInterceptor_Factory
import com.squareup.jvm.util.UniqueModule
import com.squareup.location.LocationProvider
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.perf.TouchMetrics
import com.squareup.sdk.reader2.authorization.AuthorizationManager
import com.squareup.sdk.reader2.authorization.MobileAuthorizationService
import com.squareup.sdk.reader2.authorization.RealAuthorizationManager
import com.squareup.sdk.reader2.cardreader.ReaderManager
import com.squareup.sdk.reader2.cardreader.RealReaderManager
import com.squareup.sdk.reader2.cardreader.SdkCardreaders
import com.squareup.sdk.reader2.internal.BootstrapFactory
import com.squareup.sdk.reader2.internal.ManagerFactory
import com.squareup.sdk.reader2.internal.ReaderSdk2Factory
import com.squareup.sdk.reader2.payment.PaymentManager
import com.squareup.sdk.reader2.payment.RealPaymentManager
import com.squareup.sdk.reader2.payment.engine.ApplicationStateObserver
import com.squareup.sdk.reader2.payment.engine.RealPaymentEngine
import com.squareup.sdk.reader2.payment.ui.RealPaymentStatusViewRegistry
import com.squareup.sdk.reader2.payment.ui.RealPaymentUiWorkflow
import com.squareup.sdk.reader2.services.payment.Base64Encoder
import com.squareup.sdk.reader2.services.payment.ConnectPaymentServiceMessenger
import com.squareup.sdk.reader2.shared.ReaderSdkActionEvent
import com.squareup.sdk.reader2.shared.android.AppDelegate
import com.squareup.server.RetrofitModule
import com.squareup.server.RetrofitServiceCreator
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.accountstatus.AccountStatusService
import com.squareup.server.analytics.Es1BatchUploader_Factory
import com.squareup.server.analytics.Es2BatchUploader_Factory
import com.squareup.server.analytics.EventStreamService
import com.squareup.services.payment.ConnectV2PaymentService
import com.squareup.settings.InstallationIdGenerator_Factory
import com.squareup.settings.InstallationIdModule_ProvideInstallationIdFactory
import com.squareup.sonicbranding.SonicBrandingAudioPlayer
import com.squareup.thread.AndroidMainThread
import com.squareup.thread.CoroutineDispatchers
import com.squareup.thread.Rx2Schedulers
import com.squareup.util.Res
import java.util.Locale
import okhttp3.OkHttpClient

/**
 * Builds the SDK v2 object graph for [ReaderSdk2Factory], which loads this class by name.
 *
 * The payments server's URL is a setting: the system property [SERVER_URL_PROPERTY], which the
 * app sets before [ReaderSdk.initialize]. The SDK's [AppDelegate] is registered here, and holds the
 * logged-in scope while the device is authorized.
 */
class R2BootstrapFactory : BootstrapFactory {
  override fun create(applicationId: String, application: Application): ManagerFactory {
    // Fails fast with IllegalStateException and this message when the property is unset, before
    // any object is built.
    val serverUrl = checkNotNull(System.getProperty(SERVER_URL_PROPERTY)) {
      "Set the system property $SERVER_URL_PROPERTY to the payments server's URL first."
    }
    val server = Server(serverUrl.trimEnd('/') + "/", !ReaderSdk2Factory.isSandboxEnvironment)

    // The session token is read for each request, so requests carry it once authorized.
    lateinit var authorizationManager: RealAuthorizationManager
    // The lambda reads authorizationManager only when a request is made, so it must be assigned
    // before any request goes out; it is assigned further down. Reading it earlier would throw
    // UninitializedPropertyAccessException.
    val client = OkHttpClient.Builder()
        .addInterceptor(AuthHttpInterceptor_Factory.newInstance { authorizationManager.sessionToken })
        .build()
    val gson = WireGsonProvider.gson()
    val services = RetrofitServiceCreator(
        RetrofitModule.provideAuthenticatedRetrofit(
            server, client, Rx2Schedulers.io, Rx2Schedulers.main, CoroutineDispatchers.main, gson,
            SessionExpiredHandler()
        )
    )
    // One private preferences file backs analytics' anonymized user token, the installation id,
    // the card readers and the device id provider.
    val preferences = RxSharedPreferences.create(
        application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    )
    val analytics = analytics(
        application, services.create(EventStreamService::class.java), gson, preferences
    )

    val res = Res.RealRes(application.resources)
    val installationId = InstallationIdModule_ProvideInstallationIdFactory.provideInstallationId(
        preferences, InstallationIdGenerator_Factory.newInstance(UniqueModule.provideUnique())
    )
    // The card readers share the services, server, installation id, analytics, preferences and
    // Gson built above.
    val readers = SdkCardreaders(application, services, server, installationId, analytics, preferences, gson)
    val appDelegate = ReaderSdk2AppDelegate()
    // The delegate is registered before the authorization manager exists, so the manager's
    // callback finds it when entering or leaving the logged-in scope.
    AppDelegate.Locator.setAppDelegate(appDelegate)
    val accountStatusService = services.create(AccountStatusService::class.java)
    val mainThread = AndroidMainThread.create()

    authorizationManager = RealAuthorizationManager(
        applicationId,
        services.create(MobileAuthorizationService::class.java),
        accountStatusService,
        analytics,
        res
    ) { authorization ->
      if (authorization != null) {
        // On sign-in the logged-in scope is entered before the readers start, and on sign-out the
        // readers stop before the scope is left, so the readers run only inside that scope.
        appDelegate.enterLoggedInScope(
            ReaderSdk2LoggedInComponent(application, analytics, mainThread, accountStatusService, authorization)
        )
        readers.start(authorization)
      } else {
        readers.stop()
        appDelegate.exitLoggedInScope()
      }
    }
    // Logged once for each call to create, after authorization has been wired.
    analytics.logEvent(ReaderSdkActionEvent(ReaderSdkActionEvent.EventType.INIT))

    // Payments go to the connect payment service. The messenger is also given the authorization
    // manager, a device id drawn from the installation id and preferences, the device model and
    // the SDK version.
    val paymentServiceMessenger = ConnectPaymentServiceMessenger(
        ConnectV2PaymentService(services.create(ConnectV2PaymentService.Endpoints::class.java)),
        Base64Encoder.RealBase64Encoder(),
        // The SDK asks for no location permission, so it has no location to send.
        LocationProvider { null },
        authorizationManager,
        RealDeviceIdProvider(
            application,
            application.getSystemService(TelephonyManager::class.java),
            { installationId },
            preferences
        ),
        installationId,
        Build.MODEL,
        VERSION_NAME,
        VERSION_CODE
    )
    // The engine is handed the readers' payments side, the messenger, an application state
    // observer and the main Rx scheduler; the payment manager then drives it through the payment
    // UI workflow.
    val paymentEngine = RealPaymentEngine(
        readers.payments, paymentServiceMessenger, ApplicationStateObserver(), Rx2Schedulers.main,
        analytics
    )
    // The money formatter is given a way to read the default locale rather than a fixed locale.
    val paymentManager = RealPaymentManager(
        application,
        applicationId,
        RealPaymentUiWorkflow(
            paymentEngine,
            MoneyFormatter({ Locale.getDefault() }, MoneyLocaleFormatter()),
            noSounds
        ),
        authorizationManager,
        RealPaymentStatusViewRegistry(),
        analytics,
        res
    )
    val readerManager = RealReaderManager(readers.cardreaders, analytics)

    // Each accessor returns the single instance built above, so every caller shares the same
    // managers.
    return object : ManagerFactory {
      override fun authorizationManager(): AuthorizationManager = authorizationManager

      override fun readerManager(): ReaderManager = readerManager

      override fun paymentManager(): PaymentManager = paymentManager
    }
  }

  /**
   * The SDK's events go to both event streams, which upload them to the payments server. The SDK
   * records no touches of its own.
   */
  private fun analytics(
    application: Application,
    eventStreamService: EventStreamService,
    gson: Gson,
    preferences: RxSharedPreferences
  ): Analytics {
    // Both event streams use release builds, the same upload service and the process's unique id
    // as their session token, so events from one process share an id across both streams.
    val eventStream = EventStream.Builder(
        application, PRODUCT_NAME, ES1_CLIENT_ID, BaseEventstream.BuildType.RELEASE,
        GsonEs1JsonSerializer(gson), Es1BatchUploader_Factory.newInstance(eventStreamService)
    )
        .sessionToken(ProcessUniqueId.uniqueId)
        .build()
    val eventStreamV2 = EventstreamV2.Builder(
        application, PRODUCT_NAME, ES2_CLIENT_ID, BaseEventstream.BuildType.RELEASE,
        GsonEs2JsonSerializer(gson), Es2BatchUploader_Factory.newInstance(eventStreamService)
    )
        .sessionToken(ProcessUniqueId.uniqueId)
        .build()
    // The anonymized user token comes from preferences under ANONYMIZED_USER_TOKEN_KEY, and the
    // locale is read through a lambda rather than fixed here.
    return EventStreamAnalytics(
        eventStream,
        eventStreamV2,
        { Locale.getDefault() },
        preferences.getString(ANONYMIZED_USER_TOKEN_KEY),
        object : TouchMetrics {
          // There are no touch metrics: the last touch-up event is always null.
          override val lastTouchUpEvent = null
        },
        HoldLogEventsStatus()
    )
  }

  /**
   * The SDK's payments carry no first-party parameters, so they never ask for a card network's
   * sound.
   */
  private val noSounds = object : SonicBrandingAudioPlayer {
    // Ignores every request, so no audio is played.
    override fun playSonicBrandingAudio(audioId: CrAudioVisualId, checkoutClientId: String) = Unit
  }

  companion object {
    /** The system property holding the payments server's base URL, e.g. "http://localhost:8080/". */
    const val SERVER_URL_PROPERTY = "com.squareup.sdk.reader2.server_url"

    /**
     * The product name and the two client ids label the events that the two streams send.
     */
    private const val PRODUCT_NAME = "reader-sdk-2"
    private const val ES1_CLIENT_ID = "ES1-RSDK2"
    private const val ES2_CLIENT_ID = "ES2-RSDK2"
    private const val PREFERENCES_NAME = "com.squareup.sdk.reader2"
    private const val ANONYMIZED_USER_TOKEN_KEY = "anonymized_user_token"

    /** The SDK's version, as it names itself in its requests. */
    const val VERSION_NAME = "2.0.0"
    const val VERSION_CODE = 20000
  }
}
