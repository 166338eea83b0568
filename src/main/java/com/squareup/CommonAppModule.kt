/*
 * Declares the app-wide Dagger bindings shared by every build. It pulls in a long list of feature
 * modules and binds several interfaces to their implementations. Its companion provides
 * device-settings preferences, crash-report adapters, image helpers, and the file and audio
 * threads with their executors and scheduler. The nested Real module includes this whole module
 * and adds the real foreground service starter and auto-capture timer. A graph can therefore
 * include CommonAppModule alone and supply those two bindings itself. The audio HandlerThread is
 * app-scoped, so the enforcer, scheduler and executor built from it all share one thread.
 */
package com.squareup

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.account.AccountModule
import com.squareup.accountstatus.AccountStatusModule
import com.squareup.analytics.Analytics
import com.squareup.analytics.LoggingHttpProfiler
import com.squareup.analytics.event.v1.CrashEvent
import com.squareup.android.activity.AndroidConfigurationChangeMonitorModule
import com.squareup.android.util.AndroidUtilModule
import com.squareup.android.util.ClockModule
import com.squareup.android.util.PosBuildModule
import com.squareup.android.util.ResModule
import com.squareup.api.LatestApiSequenceUuid
import com.squareup.api.ServicesCommonModule
import com.squareup.autocapture.AutoCaptureControlTimer
import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.backgroundjob.RealBackgroundJobManager
import com.squareup.badbus.BadBusModule
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.core.location.CommonLocationModule
import com.squareup.crash.Breadcrumb
import com.squareup.crash.CrashReporter
import com.squareup.crash.StartUptime
import com.squareup.crash.ViewHierarchy
import com.squareup.crashnado.CrashnadoReporter
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.CommonProperties
import com.squareup.foregroundservice.ForegroundServiceStarter
import com.squareup.foregroundservice.RealForegroundServiceStarter
import com.squareup.http.ConnectVersionModule
import com.squareup.http.HttpProfiler
import com.squareup.http.UrlRedirectSetting
import com.squareup.http.interceptor.InterceptorModule
import com.squareup.jvm.util.UniqueModule
import com.squareup.location.analytics.LocationAnalyticsModule
import com.squareup.log.LogModule
import com.squareup.logging.RemoteLog
import com.squareup.money.MoneyFormatterModule
import com.squareup.money.MoneyModule
import com.squareup.notification.NotificationWrapper
import com.squareup.payment.ledger.TransactionLedgerModule
import com.squareup.queue.QueueRootModule
import com.squareup.queue.QueueService
import com.squareup.queue.QueueServiceStarter
import com.squareup.receiving.SessionExpiredHandlerModule
import com.squareup.server.RetrofitModule
import com.squareup.settings.DeviceSettings
import com.squareup.settings.DeviceSettingsModule
import com.squareup.settings.DeviceSharedPreferencesModule
import com.squareup.settings.InstallationIdModule
import com.squareup.settings.OnboardRedirect
import com.squareup.settings.PersistentFactoryModule
import com.squareup.settings.ShowSessionExpired
import com.squareup.settings.server.Features
import com.squareup.text.TextModule
import com.squareup.text.phone.number.PhoneNumberHelperModule
import com.squareup.thread.AudioThread
import com.squareup.thread.CoroutineDispatcherModule
import com.squareup.thread.FileThread
import com.squareup.thread.FileThreadModule
import com.squareup.thread.Main
import com.squareup.thread.MainThreadModule
import com.squareup.thread.Rx2SchedulerModule
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.Executors
import com.squareup.thread.executor.MainThread
import com.squareup.thread.executor.SerialExecutor
import com.squareup.util.AndroidModule
import com.squareup.util.Clock
import com.squareup.util.Res
import com.squareup.wavpool.swipe.HeadsetModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import radiography.Radiography
import radiography.ScanScopes
import radiography.ViewStateRenderers
import shadow.com.squareup.mortar.LoggedInMortarContext
import shadow.com.squareup.picasso.Cache
import shadow.com.squareup.picasso.LruCache
import shadow.com.squareup.picasso.pollexor.EnsureThumborRequestTransformer
import shadow.com.squareup.picasso.pollexor.PollexorRequestTransformer
import shadow.com.squareup.pollexor.Thumbor
import shadow.com.squareup.sqlbrite3.SqlBrite

@Module(includes = [
  AccountModule::class,
  AccountStatusModule::class,
  ActivityComponentModule::class,
  AndroidConfigurationChangeMonitorModule::class,
  AndroidModule::class,
  AndroidUtilModule::class,
  AppBootstrapModule::class,
  BadBusModule::class,
  ClockModule::class,
  CommonLocationModule::class,
  CommonUserAgentModule::class,
  ConnectVersionModule::class,
  CoroutineDispatcherModule::class,
  DeviceSettingsModule::class,
  DeviceSharedPreferencesModule::class,
  FileThreadModule::class,
  ForAppScopedModule::class,
  HeadsetModule::class,
  InstallationIdModule::class,
  InterceptorModule::class,
  LocationAnalyticsModule::class,
  LogModule::class,
  MainThreadModule::class,
  MoneyFormatterModule::class,
  MoneyModule::class,
  PersistentFactoryModule::class,
  PhoneNumberHelperModule::class,
  PosBuildModule::class,
  QueueRootModule::class,
  ResModule::class,
  RetrofitModule::class,
  Rx2SchedulerModule::class,
  ServicesCommonModule::class,
  SessionExpiredHandlerModule::class,
  TextModule::class,
  TransactionLedgerModule.LoggedOut::class,
  UniqueModule::class]
)
abstract class CommonAppModule {
  /**
   * Any request for LoggedInMortarContext is answered with the RegisterAppDelegate that Dagger
   * builds for the graph.
   */
  @Binds abstract fun bindLoggedInMortarContext(delegate: RegisterAppDelegate): LoggedInMortarContext

  @Binds abstract fun provideQueueServiceStarter(starter: QueueService.Starter): QueueServiceStarter

  @Binds abstract fun provideBackgroundJobManager(jobManager: RealBackgroundJobManager): BackgroundJobManager

  /**
   * Scoped here, so the whole app scope shares one LoggingHttpProfiler behind the star-projected
   * HttpProfiler type.
   */
  @SingleIn(AppScope::class)
  @Binds abstract fun provideHttpProfiler(httpProfiler: LoggingHttpProfiler): HttpProfiler<*>

  /**
   * Analytics has to implement CommonProperties, and the event stream then reads its common
   * properties from the same analytics object.
   */
  @Binds abstract fun provideEventStreamCommonProperties(analytics: Analytics): CommonProperties

  /**
   * Because Real includes CommonAppModule, including Real alone brings in every binding above plus
   * the two providers below.
   */
  @Module(includes = [CommonAppModule::class])
  object Real {
    /**
     * The app scope gets one starter, and it is told to start QueueService with the given start
     * uptime and clock.
     */
    @SingleIn(AppScope::class)
    @Provides fun provideForegroundServiceStarter(
      application: Application,
      res: Res,
      notificationWrapper: NotificationWrapper,
      mainThread: MainThread,
      @Main threadEnforcer: ThreadEnforcer,
      @StartUptime startUptime: Long,
      clock: Clock
    ): ForegroundServiceStarter {
      return RealForegroundServiceStarter(
        application,
        res,
        notificationWrapper,
        mainThread,
        threadEnforcer,
        QueueService::class.java,
        startUptime,
        clock
      )
    }

    /**
     * Unscoped, but each call returns the same REAL constant, so every injection point gets one
     * shared object.
     */
    @Provides fun provideAutoCaptureControlTimer(): AutoCaptureControlTimer = AutoCaptureControlTimer.REAL
  }

  companion object {
    /**
     * Key under which the onboard redirect path is stored in device settings preferences.
     */
    private const val ONBOARD_REDIRECT_PATH = "onboard_redirect_avt"

    /**
     * Unscoped, so each injection takes a fresh snapshot of the live views. The default scan is
     * tried first, and only an empty result triggers a second scan limited to the focused window
     * using the DefaultsNoPii renderers.
     */
    @Provides @ViewHierarchy fun provideViewHierarchy(): String {
      return Radiography.scan().ifEmpty {
        Radiography.scan(ScanScopes.FocusedWindowScope, ViewStateRenderers.DefaultsNoPii)
      }
    }

    @Provides @SingleIn(AppScope::class) @OnboardRedirect fun provideOnboardRedirectPath(
      @DeviceSettings preferences: RxSharedPreferences
    ): Preference<String> {
      return preferences.getString(ONBOARD_REDIRECT_PATH)
    }

    @Provides @SingleIn(AppScope::class) @ShowSessionExpired fun provideShowSessionExpired(
      @DeviceSettings preferences: RxSharedPreferences
    ): Preference<Boolean> {
      // A device that has never stored this key reads false.
      return preferences.getBoolean("show_session_expired", false)
    }

    @Provides @SingleIn(AppScope::class) @FileThread
    fun provideSerialFileThreadExecutor(
      @FileThread fileThread: HandlerThread
    ): SerialExecutor {
      // Runnables go to a Handler on the file thread's looper, so they run one at a time in
      // posting order on that thread.
      return Executors.stoppableHandlerExecutor(Handler(fileThread.looper), true)
    }

    @Provides @SingleIn(AppScope::class) @AudioThread
    fun provideAudioHandlerThread(): HandlerThread {
      // The thread is started as soon as it is created, so its looper exists before the enforcer,
      // scheduler and executor below build Handlers on it. Being app-scoped, it lives as long as
      // the app scope.
      return HandlerThread("Audio Thread").apply { start() }
    }

    @Provides @SingleIn(AppScope::class) @AudioThread
    fun provideAudioThreadEnforcer(
      @AudioThread audioThread: HandlerThread
    ): ThreadEnforcer {
      // The enforcer checks calls against the one shared audio thread returned by this lambda.
      return ThreadEnforcer { audioThread }
    }

    @Provides @SingleIn(AppScope::class) @AudioThread fun provideAudioScheduler(
      @AudioThread audioThread: HandlerThread
    ): Scheduler {
      // The scheduler posts its work to the Audio HandlerThread, so work scheduled here passes
      // the @AudioThread ThreadEnforcer check.
      val audioHandler = Handler(audioThread.looper)
      // Schedulers.from adapts the lambda into an Executor. RxJava handles any delay itself and
      // then hands the runnable to post, so all work runs serially on the audio looper. The
      // Boolean that post returns is ignored, so a runnable posted after the looper quits is
      // silently dropped.
      return Schedulers.from { runnable -> audioHandler.post(runnable) }
    }

    @Provides @SingleIn(AppScope::class) @AudioThread
    fun provideSerialAudioThreadExecutor(@AudioThread audioThread: HandlerThread): SerialExecutor {
      // This executor posts to the same audio looper as the scheduler above, so work through
      // either one is ordered on a single thread.
      return Executors.stoppableHandlerExecutor(Handler(audioThread.looper), true)
    }

    @Register @Provides fun provideRegisterGson(): Gson {
      // The @Register qualifier keeps this Gson separate from any unqualified Gson binding in the
      // graph.
      return RegisterGsonProvider.gson()
    }

    /**
     * Unscoped, so each injection builds a new SqlBrite.
     */
    @Provides fun provideSqlBrite(): SqlBrite = SqlBrite.Builder().build()

    @SingleIn(AppScope::class) @Provides
    fun providePicassoMemoryCache(context: Application): Cache = LruCache(context)

    /**
     * Reports the state and the native crash dumps of Crashnado through
     * [Breadcrumb], [RemoteLog] and [CrashReporter].
     */
    @Provides fun provideCrashnadoReporter(
      analytics: Analytics,
      reporter: CrashReporter
    ): CrashnadoReporter {
      // Every breadcrumb from this adapter starts with "CRASH_REPORTER - ", so crash-reporter
      // activity can be told apart from other breadcrumbs.
      return object : CrashnadoReporter {
        override fun logCrashnadoState(message: String): Unit =
          Breadcrumb.drop("CRASH_REPORTER - $message")

        override fun reportCrash(throwable: Throwable, miniDump: String) {
          Breadcrumb.drop("CRASH_REPORTER - Reporting previous native crash")
          // The breadcrumb is dropped first and the analytics crash event is logged before the
          // minidump goes to the crash reporter under the "crashnado" label.
          analytics.logCrashSync(CrashEvent.posNativeCrash(throwable))
          reporter.crashnadoMiniDump(throwable, "crashnado", miniDump)
        }

        override fun failedToInstall(error: Throwable) {
          // If error.message is null, the breadcrumb reads "CRASH_REPORTER - null". The full error
          // is kept as the cause of the logged RuntimeException.
          Breadcrumb.drop("CRASH_REPORTER - ${error.message}")
          RemoteLog.w(RuntimeException("Could not install Crashnado", error))
        }

        override fun preparingIllegalStack(threadName: String) {
          Breadcrumb.drop("CRASH_REPORTER - Preparing illegal stack on $threadName")
          // This only records a remote warning and does not throw; the warning text itself
          // predicts the UnsatisfiedLinkError that follows.
          RemoteLog.w(
            RuntimeException(
              "Crashnado was not installed, prepareStack called illegally. " +
                "Expect an UnsatisfiedLinkError shortly."
            )
          )
        }
      }
    }

    @Provides @SingleIn(AppScope::class)
    fun provideEnsureThumbor(thumbor: Thumbor): EnsureThumborRequestTransformer {
      // Both transformers use the same Thumbor instance: the Pollexor transformer is built first
      // and then wrapped together with it.
      val pollexorTransformer = PollexorRequestTransformer(thumbor)
      return EnsureThumborRequestTransformer(pollexorTransformer, thumbor)
    }

    @Provides @SingleIn(AppScope::class)
    fun provideUrlRedirectSetting(features: Features): UrlRedirectSetting {
      // Checked on every call, so the setting follows the feature flag.
      return UrlRedirectSetting { features.isEnabled(Features.Feature.USE_API_URL_LIST) }
    }

    /**
     * Unscoped, so each injection gets a new Preference object. They all use the same key and so
     * read and write the same stored value.
     */
    @Provides
    @LatestApiSequenceUuid
    fun provideLatestApiSequenceUuid(@DeviceSettings preferences: RxSharedPreferences): Preference<String> =
      preferences.getString("latest-api-sequence-uuid")

    @Provides @SingleIn(AppScope::class)
    fun provideNativeLibraryLogger(): LibraryLoader.NativeLibraryLogger {
      // Every message from the library loader becomes a breadcrumb with the "NATIVE_LIBRARY - "
      // prefix.
      return LibraryLoader.NativeLibraryLogger {
        Breadcrumb.drop("NATIVE_LIBRARY - $it")
      }
    }
  }
}
