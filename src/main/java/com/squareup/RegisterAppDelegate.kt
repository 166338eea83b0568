package com.squareup

import android.app.Application
import com.squareup.account.LegacyAuthenticator
import com.squareup.account.LogOutHandler
import com.squareup.account.LogOutReason
import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.analytics.EventStreamAnalytics
import com.squareup.badbus.BadBus
import com.squareup.crash.CrashBreadcrumbInstaller
import com.squareup.crash.CrashReporter
import com.squareup.dagger.Components
import com.squareup.dagger.ForScope
import com.squareup.dagger.AppScope
import com.squareup.dagger.addAsScopeService
import com.squareup.eventstream.v2.EventstreamV2
import com.squareup.log.RegisterExceptionHandler
import com.squareup.logging.RemoteLog
import com.squareup.logging.RemoteLogger
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.queue.QueueServiceStarter
import com.squareup.settings.DeviceSettingsModule
import com.squareup.settings.DeviceSettingsSettingsInitializer
import com.squareup.swipe.RecorderErrorReporterListener
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import shadow.com.squareup.mortar.AppContextWrapper
import shadow.com.squareup.mortar.LoggedInMortarContext
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * The app's start: builds the SDK's app graph and the root Mortar scope that carries it, installs
 * the crash and remote logging, and keeps the logged-in scope (with the logged-in graph) for as
 * long as a seller is logged in.
 */
class RegisterAppDelegate(
  private val application: Application,
  private val crashReporter: CrashReporter,
  private val processStartupUptime: Long
) : AppDelegate, LoggedInMortarContext, LogOutHandler {
  @Inject lateinit var analytics: EventStreamAnalytics
  @Inject lateinit var authenticator: LegacyAuthenticator
  @Inject lateinit var bus: BadBus
  @Inject lateinit var deviceSettingsSettingsInitializer: DeviceSettingsSettingsInitializer
  @Inject lateinit var eventStreamV2: EventstreamV2
  @Inject lateinit var recorderErrorReporterListener: RecorderErrorReporterListener
  @Inject lateinit var queueServiceStarter: QueueServiceStarter
  @Inject lateinit var remoteLogger: RemoteLogger
  @Inject lateinit var notificationWrapper: NotificationWrapper
  @Inject @field:ForScope(AppScope::class) lateinit var appScopedItems: Set<@JvmSuppressWildcards Scoped>
  @JvmField @Inject @field:IsReaderSdkApp var isReaderSdk: Boolean = false
  @Inject lateinit var persistentAccountStatusService: PersistentAccountStatusService
  @Inject lateinit var loggedInMortarContext: LoggedInMortarContext
  @Inject lateinit var crashBreadcrumbInstaller: CrashBreadcrumbInstaller

  lateinit var component: ReaderSdkReleaseAppComponent
    private set
  private lateinit var rootScope: MortarScope
  private var loggedInScope: MortarScope? = null
  private var loggedInStatus: Disposable? = null

  /** Builds the graph and the root scope; the app calls it once, on the main thread. */
  fun onCreate() {
    val exceptionHandler = RegisterExceptionHandler.install(crashReporter)
    component = DaggerReaderSdkReleaseAppComponent.builder()
        .appBootstrapModule(AppBootstrapModule(application, this, crashReporter, processStartupUptime))
        .deviceSettingsModule(DeviceSettingsModule())
        .build()
    val rootBuilder = MortarScope.buildRootScope().addAsScopeService(component)
    component.mortarCoroutineGlue().registerServices(rootBuilder)
    rootScope = rootBuilder.build(ROOT_SCOPE)
    AppContextWrapper.install(application, rootScope.createContext(application))
    // Injected once the app context is in: the logged-out task queue reads it as it is built.
    component.inject(this)
    deviceSettingsSettingsInitializer.initialize()
    RemoteLog.install(remoteLogger)
    crashBreadcrumbInstaller.install()
    recorderErrorReporterListener.registerOnBus(bus)
    exceptionHandler.resolveDependencies(component)
    notificationWrapper.createDefaultNotificationChannels(application, Channels.values())

    appScopedItems.forEach(rootScope::register)
    // Payments stored offline by an earlier session go to the server, logged in or not.
    queueServiceStarter.start("App created")

    loggedInStatus = authenticator.loggedInStatus().subscribe { status ->
      if (status.isLoggedIn) enterLoggedInScope() else exitLoggedInScope()
    }
  }

  override fun getProcessStartupUptime(): Long = processStartupUptime

  override fun getLoggedInMortarScope(): MortarScope =
    checkNotNull(loggedInScope) { "No seller is logged in" }

  override fun <T> getLoggedInComponent(componentClass: Class<T>): T =
    Components.component(getLoggedInMortarScope(), componentClass)

  /** Logs the seller out; the logged-in scope goes with the session. */
  override fun logOut(reason: LogOutReason) {
    (authenticator as LogOutHandler).logOut(reason)
  }

  private fun enterLoggedInScope() {
    if (loggedInScope != null) return
    val loggedInComponent = component.loggedInComponent()
    val scope = rootScope.buildChild().addAsScopeService(loggedInComponent).build(LOGGED_IN_SCOPE)
    loggedInScope = scope
    scope.register(loggedInComponent.loggedInScopeRunner())
  }

  private fun exitLoggedInScope() {
    loggedInScope?.destroy()
    loggedInScope = null
  }

  private companion object {
    const val ROOT_SCOPE = "Root"
    const val LOGGED_IN_SCOPE = "LoggedIn"
  }
}
