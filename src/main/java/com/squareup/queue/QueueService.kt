package com.squareup.queue

import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.account.LegacyAuthenticator
import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.badbus.BadEventSink
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.foregroundservice.ForegroundServiceStarter
import com.squareup.logging.RemoteLogger
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import com.squareup.settings.server.Features
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import javax.inject.Inject
import shadow.com.squareup.mortar.AppContextWrapper
import shadow.com.squareup.mortar.LoggedInMortarContext
import shadow.timber.log.Timber

/**
 * Runs the queued server tasks, one at a time, until the queues are empty: first the logged-in
 * user's pending captures, local payments and other tasks, then the payments stored offline
 * before anyone logged in.
 *
 * A task leaves its queue once the server has answered it, accepted or not. When the server can't
 * be reached, or answers with an error that may pass, the task stays at the head of its queue, the
 * service pauses and stops, and the retry job scheduled through [jobManager] starts it again once
 * the device is online. An expired session stops the work until the next start.
 */
class QueueService : Service() {
  @Inject lateinit var authenticator: LegacyAuthenticator
  @Inject lateinit var clock: Clock
  @Inject lateinit var gson: Gson
  @Inject lateinit var eventSink: BadEventSink
  @Inject lateinit var sessionExpiredHandler: SessionExpiredHandler
  @Inject lateinit var connectivityMonitor: ConnectivityMonitor
  @Inject lateinit var jobManager: BackgroundJobManager
  @Inject lateinit var loggedOutTaskWatcher: TaskWatcher
  @Inject lateinit var storeAndForwardTasksQueueProvider: CrossSessionStoreAndForwardTasksQueueProvider
  @Inject lateinit var remoteLogger: RemoteLogger
  @Inject lateinit var foregroundServiceStarter: ForegroundServiceStarter
  @Inject lateinit var queueServiceStarter: Starter
  @Inject lateinit var lastQueueServiceStart: Preference<Long>
  @Inject lateinit var features: Features
  @Inject lateinit var mainThread: MainThread
  @Inject lateinit var loggedInMortarContext: LoggedInMortarContext

  /** The queue whose head task is running, while one runs. */
  private var runningQueue: RetrofitQueue? = null
  private var destroyed = false

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onCreate() {
    super.onCreate()
    Components.component(AppContextWrapper.appContext(), QueueRootModule.Component::class.java).inject(this)
  }

  override fun onStartCommand(
    intent: Intent?,
    flags: Int,
    startId: Int
  ): Int {
    if (intent != null) foregroundServiceStarter.maybePromoteToForeground(this, intent)
    lastQueueServiceStart.set(clock.currentTimeMillis)
    Timber.tag(TAG).d("Started: %s", intent?.getStringExtra(EXTRA_REASON))
    queueServiceStarter.setPaused(false)
    runNextTask()
    return START_NOT_STICKY
  }

  override fun onDestroy() {
    destroyed = true
    runningQueue?.delayClose(false)
    runningQueue = null
    super.onDestroy()
  }

  /** Starts the head task of the first queue that has one, or stops when all are empty. */
  private fun runNextTask() {
    if (destroyed || runningQueue != null) return

    val (queue, watcher) = nextQueue() ?: run {
      Timber.tag(TAG).d("All queues are empty")
      stopSelf()
      return
    }
    if (!connectivityMonitor.isConnected) {
      pauseUntilRetry("offline")
      return
    }

    val task = try {
      queue.peek()
    } catch (e: RuntimeException) {
      // A task that can't be read or injected would block its queue for good.
      remoteLogger.w(e, "Dropping a queued task that could not be read")
      queue.remove()
      mainThread.post(Runnable { runNextTask() })
      return
    } ?: run {
      mainThread.post(Runnable { runNextTask() })
      return
    }

    runningQueue = queue
    queue.delayClose(true)
    watcher.taskStarted(task)
    Timber.tag(TAG).d("Running %s: %s", task.javaClass.simpleName,
        gson.toJson(task.secureCopyWithoutPIIForLogs()))
    try {
      task.execute(TaskCallback(queue, task, watcher))
    } catch (e: RuntimeException) {
      remoteLogger.w(e, "Queued task ${task.javaClass.simpleName} failed to run")
      finished(queue, watcher, task, remove = true)
    }
  }

  private fun nextQueue(): Pair<RetrofitQueue, TaskWatcher>? {
    if (authenticator.isLoggedIn()) {
      loggedInDependencies()?.let { dependencies ->
        dependencies.queues().firstOrNull { it.size() > 0 }?.let {
          return it to dependencies.taskWatcher
        }
      }
    }
    val storeAndForwardQueue = storeAndForwardTasksQueueProvider.get()
    return if (storeAndForwardQueue.size() > 0) storeAndForwardQueue to loggedOutTaskWatcher else null
  }

  private fun loggedInDependencies(): LoggedInDependencies? {
    val scope = loggedInMortarContext.loggedInMortarScope ?: return null
    if (scope.isDestroyed) return null
    return Components.component(scope, LoggedInComponent::class.java)
        .queueServiceLoggedInDependencies()
  }

  /**
   * Ends the run of [task]: takes it off [queue] when it is done with, and goes on with the next.
   */
  private fun finished(
    queue: RetrofitQueue,
    watcher: TaskWatcher,
    task: RetrofitTask<*>,
    remove: Boolean
  ) {
    if (runningQueue !== queue) return
    if (remove) {
      queue.remove()
      watcher.taskFinished(task)
    }
    runningQueue = null
    queue.delayClose(false)
    if (remove) runNextTask()
  }

  /** Leaves the head task where it is and stops until the connection or the retry job is back. */
  private fun pauseUntilRetry(reason: String) {
    Timber.tag(TAG).d("Pausing: %s", reason)
    queueServiceStarter.setPaused(true)
    jobManager.schedule(QueueJobCreator.retryRequest())
    stopSelf()
  }

  private inner class TaskCallback(
    private val queue: RetrofitQueue,
    private val task: RetrofitTask<*>,
    private val watcher: TaskWatcher
  ) : SquareCallback<SimpleResponse>() {
    override fun call(response: SimpleResponse) = onMain {
      if (!response.isSuccessful) {
        Timber.tag(TAG).w("Server did not accept %s", task.javaClass.simpleName)
      }
      finished(queue, watcher, task, remove = true)
    }

    override fun clientError(
      response: SimpleResponse?,
      statusCode: Int
    ) = onMain {
      if (statusCode == RUN_CUT_SHORT) {
        // The task's scope ended before the answer came; it is run again later.
        retryLater("task cut short")
      } else {
        remoteLogger.w(IllegalStateException(
            "Dropping ${task.javaClass.simpleName} rejected with $statusCode"))
        finished(queue, watcher, task, remove = true)
      }
    }

    override fun serverError(statusCode: Int) = onMain { retryLater("server error $statusCode") }

    override fun networkError() = onMain { retryLater("network error") }

    override fun sessionExpired() = onMain {
      finished(queue, watcher, task, remove = false)
      sessionExpiredHandler.postSessionExpired()
      stopSelf()
    }

    override fun unexpectedError(e: Throwable) = onMain {
      remoteLogger.w(e, "Queued task ${task.javaClass.simpleName} failed")
      retryLater("unexpected error")
    }

    private fun retryLater(reason: String) {
      watcher.taskNeedsRetry(task)
      finished(queue, watcher, task, remove = false)
      pauseUntilRetry(reason)
    }

    private fun onMain(block: () -> Unit) {
      mainThread.post(Runnable(block))
    }
  }

  /** The logged-in user's queues, read from the logged-in scope each time they are needed. */
  class LoggedInDependencies @Inject constructor(
    @PendingCaptures val pendingCapturesQueue: RetrofitQueue,
    @Tasks val tasksQueue: RetrofitQueue,
    @LocalPayments val localPaymentsQueue: RetrofitQueue,
    val taskWatcher: TaskWatcher
  ) {
    /** In the order they are worked through: payments first. */
    fun queues(): List<RetrofitQueue> = listOf(pendingCapturesQueue, localPaymentsQueue, tasksQueue)
  }

  /** Implemented by the logged-in component. */
  interface LoggedInComponent {
    fun queueServiceLoggedInDependencies(): LoggedInDependencies
  }

  /** Starts the queue service through [ForegroundServiceStarter], and knows when it paused. */
  @SingleIn(AppScope::class)
  class Starter @Inject constructor(
    private val context: Application,
    private val foregroundServiceStarter: ForegroundServiceStarter
  ) : QueueServiceStarter {
    @Volatile private var paused = false

    override fun start(reason: String) {
      Timber.tag(TAG).d("Start requested by %s: %s", context.packageName, reason)
      foregroundServiceStarter.start(Bundle().apply { putString(EXTRA_REASON, reason) })
    }

    override fun isPaused(): Boolean = paused

    internal fun setPaused(paused: Boolean) {
      this.paused = paused
    }
  }

  /** Starts the queue service after the device starts, so tasks left in the queues go out. */
  class BootReceiver : BroadcastReceiver() {
    @Inject lateinit var queueServiceStarter: QueueServiceStarter

    override fun onReceive(
      context: Context,
      intent: Intent
    ) {
      if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
      Components.component(AppContextWrapper.appContext(), QueueRootModule.Component::class.java)
          .inject(this)
      queueServiceStarter.start("Device booted")
    }
  }

  companion object {
    private const val TAG = "QueueService"
    private const val EXTRA_REASON = "com.squareup.queue.QueueService.reason"

    /** What [com.squareup.queue.Retrofit2Task] reports when its scope ends during a call. */
    private const val RUN_CUT_SHORT = 418
  }
}
