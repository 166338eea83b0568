/*
 * Drives the real QueueService under Robolectric against the logged-out store-and-forward queue,
 * kept on disk in a temporary folder. A test-only SendNote task records its note on an in-memory
 * Server, or reports a network error while the server is marked unreachable. Before each test, an
 * app scope is installed whose component fills the service's fields with fakes, a recording job
 * manager and the current provider. Each test must set provider before the service runs, because
 * injection reads it. Building a new provider stands for an app restart, and each service run is
 * one create, start and destroy.
 */
package com.squareup.queue

import android.app.Application
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.RegisterConverter
import com.squareup.RegisterGsonProvider
import com.squareup.account.LegacyAuthenticator
import com.squareup.analytics.Analytics
import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.badbus.BadEventSink
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.foregroundservice.mock.MockForegroundServiceStarter
import com.squareup.logging.RemoteLogger
import com.squareup.payment.offline.StoreAndForwardTask
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.queue.sqlite.SqliteStoreAndForwardQueueCreator
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.SimpleResponse
import com.squareup.settings.server.Features
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import shadow.com.squareup.mortar.AppContextWrapper
import shadow.com.squareup.mortar.LoggedInMortarContext
import shadow.mortar.MortarScope

@RunWith(RobolectricTestRunner::class)
class QueueServiceTest {
  /**
   * A new folder for each test, so queue files from one test never reach another.
   */
  @get:Rule val folder = TemporaryFolder()

  /** The server the queued tasks talk to; it takes notes, once it is reachable. */
  class Server {
    // Notes are kept in arrival order, so comparing the whole list also catches a task sent twice.
    val received = mutableListOf<String>()
    var reachable = true
  }

  /**
   * A queued task whose network call is a local callable. When the server is unreachable it gives
   * a network error; otherwise it records the note and returns an accepted response.
   */
  class SendNote(val note: String) : Retrofit2Task<SimpleResponse, Server>() {
    /**
     * Gson skips transient fields, so the server is not stored with the task and must be set again
     * by injectTask after each load.
     */
    @Transient lateinit var server: Server

    override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
      Single.fromCallable {
        if (!server.reachable) return@fromCallable ReceivedResponse.Error.NetworkError
        server.received += note
        ReceivedResponse.Okay.Accepted(SimpleResponse(true))
      }

    override fun injectTask(component: Server, scope: MortarScope) {
      // Runs main-thread work on the calling thread, keeping each service run synchronous.
      mainScheduler = Schedulers.trampoline()
      server = component
    }

    override fun secureCopyWithoutPIIForLogs(): Any = note
  }

  /**
   * An in-memory Preference. get gives the default until set, and delete returns to the default.
   * asObservable emits only the value at subscription time, never later changes.
   */
  private class MemoryPreference<T : Any>(private val default: T) : Preference<T> {
    private var value: T? = null
    override fun key() = "memory"
    override fun defaultValue() = default
    override fun get() = value ?: default
    override fun isSet() = value != null
    override fun set(value: T) {
      this.value = value
    }
    override fun delete() {
      value = null
    }
    override fun asObservable(): Observable<T> = Observable.just(get())
    override fun asConsumer(): Consumer<in T> = Consumer { set(it) }
  }

  /**
   * An interface proxy that answers every call with false when the result is a primitive boolean
   * and null otherwise, so feature checks read as off.
   */
  private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T

  private val app: Application = RuntimeEnvironment.getApplication()
  private val server = Server()
  private val scope = MortarScope.buildRootScope().build("app")
  private val online = BehaviorSubject.createDefault(InternetState.CONNECTED)
  private val scheduled = mutableListOf<JobRequest>()
  /**
   * Runs posted work at once and drops delayed or cancelled work, so nothing the service schedules
   * for later ever runs here.
   */
  private val mainThread = object : MainThread {
    override fun execute(command: Runnable) = command.run()
    override fun executeDelayed(runnable: Runnable, delayMillis: Long) = Unit
    override fun cancel(runnable: Runnable) = Unit
  }
  private val mainThreadEnforcer = object : ThreadEnforcer {
    override val isTargetThread = true
  }
  /**
   * A frozen clock: every reading is 5 seconds, expressed in its own unit.
   */
  private val clock = object : Clock {
    override fun getCurrentTimeMillis() = 5_000L
    override fun getElapsedRealtime() = 5_000L
    override fun getElapsedRealtimeNanos() = 5_000_000_000L
    override fun getUptimeMillis() = 5_000L
  }
  /**
   * The online subject starts as CONNECTED and is never changed, so the tests control reachability
   * only through server.reachable.
   */
  private val connectivity = object : ConnectivityMonitor {
    override fun internetState(): Observable<InternetState> = online
    override val currentInternetState: InternetState get() = online.value!!
    override val isConnected: Boolean get() = currentInternetState == InternetState.CONNECTED
  }
  private val analytics = nothing<Analytics>()
  /**
   * The same starter goes to the queue factories and to the service, so a pause the service sets
   * is visible through starter.isPaused.
   */
  private val starter = QueueService.Starter(app, MockForegroundServiceStarter(app, QueueService::class.java))

  /** Opens the logged-out queue afresh, as after the app restarted. */
  private fun storeAndForwardQueueProvider(): CrossSessionStoreAndForwardTasksQueueProvider {
    // Each call builds a new converter, new factories and a new Sqlite creator over the same
    // folder, so the new provider sees only what reached disk.
    val converter = RegisterConverter<RetrofitTask<*>>(
        QueueGsonConverter(RegisterGsonProvider.gson()), NoOp(),
        CorruptQueueRecorder(MemoryPreference(emptyMap()), analytics)
    )
    return CrossSessionStoreAndForwardTasksQueueProvider(
        folder.root, mainThreadEnforcer, nothing<Features>(),
        LoggedOutRetrofitQueueFactory(RetrofitTaskInjector(server, scope), converter,
            mainThreadEnforcer, analytics),
        starter,
        LoggedOutSqliteStoreAndForwardQueueFactory(
            RetrofitTaskInjector(server, scope), converter, mainThreadEnforcer,
            SqliteStoreAndForwardQueueCreator(app, clock, Schedulers.trampoline(), converter),
            starter, analytics
        )
    )
  }

  /**
   * Each test sets this before running the service. The component's inject reads it, and lateinit
   * throws if it is still unset.
   */
  private lateinit var provider: CrossSessionStoreAndForwardTasksQueueProvider

  private val component = object : QueueRootModule.Component {
    override fun inject(queueServiceBootReceiver: QueueService.BootReceiver) = Unit

    override fun inject(storeAndForwardTask: StoreAndForwardTask) = Unit

    override fun inject(queueService: QueueService) {
      queueService.authenticator = nothing<LegacyAuthenticator>()
      queueService.clock = clock
      queueService.gson = Gson()
      queueService.eventSink = nothing<BadEventSink>()
      queueService.sessionExpiredHandler = SessionExpiredHandler()
      queueService.connectivityMonitor = connectivity
      queueService.jobManager = object : BackgroundJobManager {
        override fun addJobCreator(jobCreator: JobCreator) = Unit
        override fun removeJobCreator(jobCreator: JobCreator) = Unit
        // Keeps every job request and returns its 1-based position as the job id.
        override fun schedule(request: JobRequest): Int {
          scheduled += request
          return scheduled.size
        }
        override fun cancelAllForTag(tag: String) = 0
      }
      queueService.loggedOutTaskWatcher = TaskWatcher(
          Schedulers.trampoline(), MemoryPreference(""), MemoryPreference(0),
          MemoryPreference(false), Gson(), connectivity, Schedulers.trampoline()
      )
      queueService.storeAndForwardTasksQueueProvider = provider
      queueService.remoteLogger = nothing<RemoteLogger>()
      queueService.foregroundServiceStarter = MockForegroundServiceStarter(app, QueueService::class.java)
      queueService.queueServiceStarter = starter
      queueService.lastQueueServiceStart = MemoryPreference(-1L)
      queueService.features = nothing<Features>()
      queueService.mainThread = mainThread
      queueService.loggedInMortarContext = nothing<LoggedInMortarContext>()
    }
  }

  /**
   * Creates the job manager as app start does, then puts a root Mortar scope holding component on
   * the application's base context, so the service can reach component through the app context.
   */
  @Before fun appScope() {
    // As at the start of the app, which makes the background job manager.
    JobManager.create(app)
    val appScope = MortarScope.buildRootScope()
        .withService("com.squareup.dagger.Components", component)
        .build("root")
    Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService(MortarScope.SERVICE_NAME, appScope)
    AppContextWrapper.install(app, app)
  }

  private fun runQueueService() {
    // One full service lifecycle: create, a single start command with start id 1, then destroy.
    Robolectric.buildService(QueueService::class.java).create().startCommand(0, 1).destroy()
  }

  @Test fun aQueuedTaskSurvivesARestartAndIsSentOnce() {
    provider = storeAndForwardQueueProvider()
    provider.get().add(SendNote("stored payment 1"))

    // The first provider only writes the task. This second one, built as after a restart, is the
    // one the service injection picks up.
    provider = storeAndForwardQueueProvider()
    runQueueService()
    // A second run must find the queue empty, so the note is not sent twice.
    runQueueService()

    assertEquals(listOf("stored payment 1"), server.received)
    // A third, fresh provider reads from disk, so a size of zero means the removal was stored, not
    // just held in memory.
    assertEquals(0, storeAndForwardQueueProvider().get().size())
  }

  @Test fun aTaskThatCanNotReachTheServerStaysAndTheServicePausesForARetry() {
    provider = storeAndForwardQueueProvider()
    provider.get().add(SendNote("stored payment 2"))
    server.reachable = false

    // The network error leaves the task at the head of the queue.
    runQueueService()

    assertTrue(server.received.isEmpty())
    assertEquals(1, provider.get().size())
    // After the failure the service pauses the starter and schedules one retry job tagged with the
    // queue job tag.
    assertTrue(starter.isPaused())
    assertEquals(QueueJobCreator.TAG, scheduled.single().tag)

    // Once the server is reachable again, the next run sends the same stored task and empties the
    // queue.
    server.reachable = true
    runQueueService()
    assertEquals(listOf("stored payment 2"), server.received)
    assertEquals(0, provider.get().size())
  }
}
