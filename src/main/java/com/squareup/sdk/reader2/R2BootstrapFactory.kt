package com.squareup.sdk.reader2

import android.app.Application
import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.analytics.EventStreamAnalytics
import com.squareup.analytics.HoldLogEventsStatus
import com.squareup.analytics.common.ProcessUniqueId
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.es1.gson.GsonEs1JsonSerializer
import com.squareup.eventstream.es2.gson.GsonEs2JsonSerializer
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v2.EventstreamV2
import com.squareup.gson.WireGsonProvider
import com.squareup.http.Server
import com.squareup.http.interceptor.AuthHttpInterceptor_Factory
import com.squareup.perf.TouchMetrics
import com.squareup.sdk.reader2.authorization.AuthorizationManager
import com.squareup.sdk.reader2.authorization.MobileAuthorizationService
import com.squareup.sdk.reader2.authorization.RealAuthorizationManager
import com.squareup.sdk.reader2.cardreader.ReaderManager
import com.squareup.sdk.reader2.internal.BootstrapFactory
import com.squareup.sdk.reader2.internal.ManagerFactory
import com.squareup.sdk.reader2.internal.ReaderSdk2Factory
import com.squareup.sdk.reader2.payment.PaymentManager
import com.squareup.sdk.reader2.shared.ReaderSdkActionEvent
import com.squareup.server.RetrofitModule
import com.squareup.server.RetrofitServiceCreator
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.accountstatus.AccountStatusService
import com.squareup.server.analytics.Es1BatchUploader_Factory
import com.squareup.server.analytics.Es2BatchUploader_Factory
import com.squareup.server.analytics.EventStreamService
import com.squareup.thread.CoroutineDispatchers
import com.squareup.thread.Rx2Schedulers
import com.squareup.util.Res
import java.util.Locale
import okhttp3.OkHttpClient

/**
 * Builds the SDK v2 object graph for [ReaderSdk2Factory], which loads this class by name.
 *
 * The payments server's URL is a setting: the system property [SERVER_URL_PROPERTY], which the
 * app sets before [ReaderSdk.initialize].
 */
class R2BootstrapFactory : BootstrapFactory {
  override fun create(applicationId: String, application: Application): ManagerFactory {
    val serverUrl = checkNotNull(System.getProperty(SERVER_URL_PROPERTY)) {
      "Set the system property $SERVER_URL_PROPERTY to the payments server's URL first."
    }
    val server = Server(serverUrl.trimEnd('/') + "/", !ReaderSdk2Factory.isSandboxEnvironment)

    // The session token is read for each request, so requests carry it once authorized.
    lateinit var authorizationManager: RealAuthorizationManager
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
    val analytics = analytics(application, services.create(EventStreamService::class.java), gson)

    authorizationManager = RealAuthorizationManager(
        applicationId,
        services.create(MobileAuthorizationService::class.java),
        services.create(AccountStatusService::class.java),
        analytics,
        Res.RealRes(application.resources)
    )
    analytics.logEvent(ReaderSdkActionEvent(ReaderSdkActionEvent.EventType.INIT))

    return object : ManagerFactory {
      override fun authorizationManager(): AuthorizationManager = authorizationManager

      override fun readerManager(): ReaderManager =
        throw UnsupportedOperationException("Card readers are not in this build yet.")

      override fun paymentManager(): PaymentManager =
        throw UnsupportedOperationException("Payments are not in this build yet.")
    }
  }

  /**
   * The SDK's events go to both event streams, which upload them to the payments server. The SDK
   * records no touches of its own.
   */
  private fun analytics(
    application: Application,
    eventStreamService: EventStreamService,
    gson: Gson
  ): Analytics {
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
    val preferences = RxSharedPreferences.create(
        application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    )
    return EventStreamAnalytics(
        eventStream,
        eventStreamV2,
        { Locale.getDefault() },
        preferences.getString(ANONYMIZED_USER_TOKEN_KEY),
        object : TouchMetrics {
          override val lastTouchUpEvent = null
        },
        HoldLogEventsStatus()
    )
  }

  companion object {
    /** The system property holding the payments server's base URL, e.g. "http://localhost:8080/". */
    const val SERVER_URL_PROPERTY = "com.squareup.sdk.reader2.server_url"

    private const val PRODUCT_NAME = "reader-sdk-2"
    private const val ES1_CLIENT_ID = "ES1-RSDK2"
    private const val ES2_CLIENT_ID = "ES2-RSDK2"
    private const val PREFERENCES_NAME = "com.squareup.sdk.reader2"
    private const val ANONYMIZED_USER_TOKEN_KEY = "anonymized_user_token"
  }
}
