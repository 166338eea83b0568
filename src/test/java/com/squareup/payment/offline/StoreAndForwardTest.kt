/*
 * Runs a stored payment end to end under Robolectric. EnqueueStoredPaymentRunner stores the
 * payment in the sqlite-backed stored-payments queue and adds a task to the logged-out queue.
 * QueueService then pauses while offline; once connectivity turns CONNECTED, it forwards the bill
 * to a PaymentsServer and moves the payment into the forwarded-payments record. The fields build
 * real queues and converters around hand-written fakes, and component injects them into each
 * QueueService and StoreAndForwardTask. Main-thread work runs through the Robolectric main looper
 * and file work through one single-thread executor, and the test waits on both before reading
 * state.
 */
package com.squareup.payment.offline

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.RegisterConverter
import com.squareup.RegisterGsonProvider
import com.squareup.account.LegacyAuthenticator
import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.analytics.Analytics
import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.badbus.BadBus
import com.squareup.badbus.BadEventSink
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.foregroundservice.mock.MockForegroundServiceStarter
import com.squareup.gson.WireGsonProvider
import com.squareup.http.Server
import com.squareup.logging.RemoteLogger
import com.squareup.payment.StoreAndForwardEnabledSetting
import com.squareup.payment.ledger.TransactionLedgerManager
import com.squareup.queue.CorruptQueueHelper
import com.squareup.queue.CorruptQueueRecorder
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider
import com.squareup.queue.LoggedOutRetrofitQueueFactory
import com.squareup.queue.LoggedOutSqliteStoreAndForwardQueueFactory
import com.squareup.queue.NoOp
import com.squareup.queue.QueueGsonConverter
import com.squareup.queue.QueueRootModule
import com.squareup.queue.QueueService
import com.squareup.queue.Retrofit2Task
import com.squareup.queue.RetrofitTaskInjector
import com.squareup.queue.StoreAndForwardPaymentTaskConverter
import com.squareup.queue.StoreAndForwardQueueFactory.EnqueuedPaymentBytes
import com.squareup.queue.StoredPaymentsQueueFactory
import com.squareup.queue.TaskWatcher
import com.squareup.queue.redundant.RedundantStoredPaymentsQueueFactory
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.queue.sqlite.SqliteStoreAndForwardQueueCreator
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueCreator
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueFactory
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.SimpleResponse
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.bills.StoreAndForwardBillService
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.thread.executor.SerialExecutor
import com.squareup.notifications.NoStoredPaymentNotifier
import com.squareup.util.Clock
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import paymentsserver.PaymentsServer
import shadow.com.squareup.mortar.AppContextWrapper
import shadow.com.squareup.mortar.LoggedInMortarContext
import shadow.com.squareup.tape.SerializedConverter
import shadow.mortar.MortarScope

@RunWith(RobolectricTestRunner::class)
class StoreAndForwardTest {
  @get:Rule val folder = TemporaryFolder()

  /** What the payment's capture task stands for here: it is only kept and shown, never run. */
  class Capture(val billId: String) : Retrofit2Task<SimpleResponse, Any>() {
    // Throwing makes the test fail if the queue ever tries to run the capture instead of carrying
    // it inside the stored payment.
    override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
      throw UnsupportedOperationException("Stored payments are forwarded, not run")

    override fun injectTask(component: Any, scope: MortarScope) = Unit

    // The log-safe copy is just the bill id.
    override fun secureCopyWithoutPIIForLogs(): Any = billId
  }

  /**
   * Keeps the value in memory. get falls back to the default until set, and delete returns to it.
   * asObservable emits only the value at subscription, not later changes.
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
   * The proxy returns false from methods with a primitive boolean result and null from all others.
   * A null there would throw on unboxing, so flags such as feature checks read as off.
   */
  private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T

  private val app: Application = RuntimeEnvironment.getApplication()
  /**
   * The server is started here and closed in close. Its url backs billService, and forwardedBills
   * collects what arrives.
   */
  private val server = PaymentsServer().start()
  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Posts to a handler on the main looper, so this work runs only when the test drives that
   * looper.
   */
  private val mainThread = object : MainThread {
    override fun execute(command: Runnable) {
      mainHandler.post(command)
    }
    override fun executeDelayed(runnable: Runnable, delayMillis: Long) {
      mainHandler.postDelayed(runnable, delayMillis)
    }
    override fun cancel(runnable: Runnable) = mainHandler.removeCallbacks(runnable)
  }
  private val mainScheduler = Schedulers.from(mainThread)
  /**
   * One thread serialises all file work, and onFileThread relies on that: a read submitted to it
   * runs after everything already queued.
   */
  private val fileExecutor = Executors.newSingleThreadExecutor()
  private val fileScheduler = Schedulers.from(fileExecutor)
  /**
   * Reports every thread as the target thread, so thread checks pass wherever the queues are
   * touched.
   */
  private val anyThread = object : ThreadEnforcer {
    override val isTargetThread = true
  }
  /**
   * Starts as NOT_CONNECTED and is flipped to CONNECTED mid-test. createDefault seeds a value, so
   * online.value is set from the start.
   */
  private val online = BehaviorSubject.createDefault(InternetState.NOT_CONNECTED)
  private val connectivity = object : ConnectivityMonitor {
    override fun internetState(): Observable<InternetState> = online
    override val currentInternetState: InternetState get() = online.value!!
    override val isConnected: Boolean get() = currentInternetState == InternetState.CONNECTED
  }
  private val clock = object : Clock {
    override fun getCurrentTimeMillis() = 7_000L
    override fun getElapsedRealtime() = 7_000L
    override fun getElapsedRealtimeNanos() = 7_000_000_000L
    override fun getUptimeMillis() = 7_000L
  }
  private val bus = BadBus()
  private val analytics = nothing<Analytics>()
  private val features = nothing<Features>()
  /**
   * Each user gets a ledger that does nothing.
   */
  private val ledgerFactory = object : TransactionLedgerManager.Factory {
    override fun create(userId: String) = nothing<TransactionLedgerManager>()
  }
  /**
   * Keeps each scheduled JobRequest and returns the list size as its id, so ids run 1, 2, 3 and so
   * on.
   */
  private val scheduled = mutableListOf<JobRequest>()
  private val jobManager = object : BackgroundJobManager {
    override fun addJobCreator(jobCreator: JobCreator) = Unit
    override fun removeJobCreator(jobCreator: JobCreator) = Unit
    override fun schedule(request: JobRequest): Int {
      scheduled += request
      return scheduled.size
    }
    override fun cancelAllForTag(tag: String) = 0
  }
  private val recorder = CorruptQueueRecorder(MemoryPreference(emptyMap()), analytics)
  /**
   * Serialises each RetrofitTask through Gson. The payment converter and both logged-out queue
   * factories share this converter.
   */
  private val taskConverter = RegisterConverter<RetrofitTask<*>>(
      QueueGsonConverter(RegisterGsonProvider.gson()), NoOp(), recorder
  )
  private val paymentConverter = StoreAndForwardPaymentTaskConverter(
      taskConverter, SerializedConverter(), MemoryPreference(0L), CorruptQueueHelper(recorder),
      recorder
  )
  /**
   * One creator feeds both the redundant and the sqlite stored-payments factories.
   */
  private val storedPaymentsQueueCreator =
    SqliteStoredPaymentsQueueCreator(app, fileScheduler, paymentConverter)
  /**
   * Lazy because folder.root throws until the TemporaryFolder rule has created the folder, which
   * happens after the field initialisers run.
   */
  private val storedPaymentsQueues by lazy {
    StoredPaymentsQueueFactory(
      analytics, features, Provider { USER }, folder.root,
      RxSharedPreferences.create(app.getSharedPreferences("device", 0)),
      RedundantStoredPaymentsQueueFactory(
          storedPaymentsQueueCreator, anyThread, paymentConverter, CorruptQueueHelper(recorder)
      ),
      SqliteStoredPaymentsQueueFactory(storedPaymentsQueueCreator, anyThread, paymentConverter),
      anyThread
    )
  }
  private val forwardedPayments = ForwardedPaymentsProvider(app, RegisterGsonProvider.gson())
  /**
   * A Retrofit client aimed at the PaymentsServer url; forwarded payments go through it.
   */
  private val billService = RetrofitModule.provideAuthenticatedRetrofit(
      Server(server.url, false), OkHttpClient(), Schedulers.io(), mainScheduler,
      Dispatchers.Unconfined, WireGsonProvider.gson(), SessionExpiredHandler()
  ).create(StoreAndForwardBillService::class.java)
  /**
   * This scope is handed to the RetrofitTaskInjector instances and to the runner's onEnterScope.
   */
  private val scope = MortarScope.buildRootScope().build("app")
  /**
   * One starter is shared by the component and the queue factories, so the test can read isPaused
   * from it.
   */
  private val starter = QueueService.Starter(app, MockForegroundServiceStarter(app, QueueService::class.java))

  /**
   * Hand-written injection: every StoreAndForwardTask and QueueService the queues create gets its
   * fields from this test's fakes and real queues.
   */
  private val component: QueueRootModule.Component = object : QueueRootModule.Component {
    override fun inject(queueServiceBootReceiver: QueueService.BootReceiver) = Unit

    override fun inject(storeAndForwardTask: StoreAndForwardTask) {
      storeAndForwardTask.mainScheduler = mainScheduler
      storeAndForwardTask.bus = bus
      storeAndForwardTask.clock = clock
      storeAndForwardTask.storedPaymentsQueueFactory = storedPaymentsQueues
      storeAndForwardTask.fileThreadEnforcer = anyThread
      storeAndForwardTask.fileScheduler = fileScheduler
      storeAndForwardTask.forwardedPaymentsProvider = forwardedPayments
      storeAndForwardTask.connectivityMonitor = connectivity
      storeAndForwardTask.jobManager = jobManager
      storeAndForwardTask.storeAndForwardBillService = billService
      storeAndForwardTask.storeAndForwardTasksQueueProvider = loggedOutQueue
      storeAndForwardTask.transactionLedgerManagerFactory = ledgerFactory
      storeAndForwardTask.currentUserId = Provider { USER }
      // Immediate work goes to the file executor, while executeDelayed and cancel delegate to
      // mainThread.
      storeAndForwardTask.fileExecutor = object : SerialExecutor by mainThread {
        override fun execute(command: Runnable) = fileExecutor.execute(command)
      }
      storeAndForwardTask.mainThread = mainThread
      storeAndForwardTask.storedPaymentNotifier = NoStoredPaymentNotifier()
    }

    override fun inject(queueService: QueueService) {
      queueService.authenticator = nothing<LegacyAuthenticator>()
      queueService.clock = clock
      queueService.gson = Gson()
      queueService.eventSink = bus
      queueService.sessionExpiredHandler = SessionExpiredHandler()
      queueService.connectivityMonitor = connectivity
      queueService.jobManager = jobManager
      // The watcher's preferences live in memory and its schedulers run inline.
      queueService.loggedOutTaskWatcher = TaskWatcher(
          Schedulers.trampoline(), MemoryPreference(""), MemoryPreference(0),
          MemoryPreference(false), Gson(), connectivity, Schedulers.trampoline()
      )
      queueService.storeAndForwardTasksQueueProvider = loggedOutQueue
      queueService.remoteLogger = nothing<RemoteLogger>()
      queueService.foregroundServiceStarter = MockForegroundServiceStarter(app, QueueService::class.java)
      queueService.queueServiceStarter = starter
      queueService.lastQueueServiceStart = MemoryPreference(-1L)
      queueService.features = features
      queueService.mainThread = mainThread
      queueService.loggedInMortarContext = nothing<LoggedInMortarContext>()
    }
  }

  /** The queue of tasks kept while nobody is logged in, where stored payments are forwarded from. */
  private val loggedOutQueue: CrossSessionStoreAndForwardTasksQueueProvider by lazy {
    // Lazy for the same folder.root reason; the queue is first built on first access.
    CrossSessionStoreAndForwardTasksQueueProvider(
      folder.root, anyThread, features,
      LoggedOutRetrofitQueueFactory(RetrofitTaskInjector(component, scope), taskConverter, anyThread, analytics),
      starter,
      LoggedOutSqliteStoreAndForwardQueueFactory(
          RetrofitTaskInjector(component, scope), taskConverter, anyThread,
          SqliteStoreAndForwardQueueCreator(app, clock, Schedulers.trampoline(), taskConverter),
          starter, analytics
      )
    )
  }

  /**
   * Registers component in a root mortar scope under the service key
   * "com.squareup.dagger.Components". It then installs that scope as a system service of the app's
   * base context, so a component lookup through the Application reaches this one.
   */
  @Before fun appScope() {
    JobManager.create(app)
    val appScope = MortarScope.buildRootScope()
        .withService("com.squareup.dagger.Components", component)
        .build("root")
    Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService(MortarScope.SERVICE_NAME, appScope)
    AppContextWrapper.install(app, app)
  }

  /**
   * Stops the fake server and the file thread after each test.
   */
  @After fun close() {
    server.close()
    fileExecutor.shutdown()
  }

  /** Runs the main looper, where the answers arrive, until [done] holds. */
  private fun awaitMain(done: () -> Boolean) {
    // Allows ten seconds. Each pass runs what is queued on the main looper, then sleeps 5 ms so
    // the file thread and network calls can progress.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
      if (System.currentTimeMillis() > deadline) fail("Timed out waiting on the main thread")
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
  }

  /** What the file thread holds once the work already handed to it is done. */
  private fun <T> onFileThread(read: () -> T): T = fileExecutor.submit(read).get()

  /**
   * Account settings whose only meaningful answer is that store-and-forward is enabled; the
   * account status response is empty.
   */
  private val storeAndForwardOn = AccountStatusSettings(
      { nothing<AccountStatusProvider>() }, { AccountStatusResponse.Builder().build() }, { Locale.US },
      nothing<Features>(), nothing<CatalogIntegrationController>(),
      object : StoreAndForwardEnabledSetting {
        override fun enabled() = true
      }
  )

  @Test fun aPaymentTakenOfflineIsStoredAndForwardedOnceTheDeviceIsOnline() {
    val storedPayments = storedPaymentsQueues.getStoredPaymentsQueue(USER)
    // Once the runner has entered the scope, the StorePayment posted below makes it store the
    // payment and queue its task.
    EnqueueStoredPaymentRunner(
        bus, fileExecutor, mainThread, storeAndForwardOn, USER, storedPayments, loggedOutQueue, nothing()
    ).onEnterScope(scope)
    // Arbitrary bytes, compared byte for byte with what the server receives.
    val encrypted = byteArrayOf(1, 2, 3, 4, 5)
    bus.post(
        EnqueueStoredPaymentRunner.StorePayment(
            StoredPayment("bill-1", 6_000L, Capture("bill-1"), EnqueuedPaymentBytes(encrypted))
        )
    )
    // Waits, driving the main looper, until the logged-out queue holds the task. The stored copy
    // is then read on the file thread, so the count waits for writes already queued there.
    awaitMain { loggedOutQueue.get().size() == 1 }
    assertEquals(1, onFileThread { storedPayments.size() })

    // Offline, starting the service pauses the starter, sends nothing and leaves the payment
    // stored.
    val service = Robolectric.buildService(QueueService::class.java).create()
    service.startCommand(0, 1)
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(starter.isPaused())
    assertTrue(server.forwardedBills.isEmpty())
    assertEquals(1, onFileThread { storedPayments.size() })

    // Going online and starting the service again lets the queue forward the payment. An empty
    // logged-out queue marks the end.
    online.onNext(InternetState.CONNECTED)
    service.startCommand(0, 2)
    awaitMain { loggedOutQueue.get().size() == 0 }
    service.destroy()

    // Exactly one bill arrives, keyed by the bill id, for this user, with the stored bytes
    // unchanged.
    val forwarded = server.forwardedBills.single()
    assertEquals("bill-1", forwarded.uniqueKey)
    assertEquals(USER, forwarded.userId)
    assertArrayEquals(encrypted, forwarded.payment)
    assertEquals(0, onFileThread { storedPayments.size() })
    // The forwarded record keeps the capture task, which comes back as a Capture after its round
    // trip through the converters.
    val kept = onFileThread { forwardedPayments.forwardedPayments(USER).all() }.single()
    assertEquals("bill-1", kept.uniqueKey)
    assertEquals("bill-1", (kept.captureTask as Capture).billId)
  }

  companion object {
    /**
     * One user id is shared by the queues, the runner, the task's currentUserId and the
     * forwarded-payment checks.
     */
    private const val USER = "user-1"
  }
}
