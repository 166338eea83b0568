package com.squareup.queue

import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.logging.RemoteLog
import com.squareup.queue.retrofit.RetrofitTask
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Remembers, across restarts, the task the queue service last started and how many times in a
 * row it started it. A task that keeps being sent while the device is online is stuck; that is
 * reported once it has run [REPEATS_BEFORE_WARNING] times, and again at every further multiple.
 */
class TaskWatcher(
  private val mainScheduler: Scheduler,
  private val lastTask: Preference<String>,
  private val lastTaskRepeatedCount: Preference<Int>,
  private val lastTaskRequiresRetry: Preference<Boolean>,
  private val gson: Gson,
  private val connectivityMonitor: ConnectivityMonitor,
  private val fileThreadScheduler: Scheduler
) {
  /** Called as the queue service sends [task]. */
  fun taskStarted(task: RetrofitTask<*>) {
    val description = describe(task)
    val online = connectivityMonitor.isConnected
    Single
        .fromCallable {
          val repeats = if (lastTask.get() == description) lastTaskRepeatedCount.get() + 1 else 1
          lastTask.set(description)
          lastTaskRepeatedCount.set(repeats)
          repeats
        }
        .subscribeOn(fileThreadScheduler)
        .observeOn(mainScheduler)
        .subscribe { repeats: Int ->
          if (online && repeats >= REPEATS_BEFORE_WARNING && repeats % REPEATS_BEFORE_WARNING == 0) {
            RemoteLog.w(IllegalStateException("Queued task sent $repeats times: $description"))
          }
        }
  }

  /** Called when [task] stays in its queue to be sent again later. */
  fun taskNeedsRetry(@Suppress("UNUSED_PARAMETER") task: RetrofitTask<*>) {
    Completable.fromAction { lastTaskRequiresRetry.set(true) }
        .subscribeOn(fileThreadScheduler)
        .subscribe()
  }

  /** Called when [task] has left its queue. */
  fun taskFinished(@Suppress("UNUSED_PARAMETER") task: RetrofitTask<*>) {
    Completable
        .fromAction {
          lastTask.delete()
          lastTaskRepeatedCount.delete()
          lastTaskRequiresRetry.set(false)
        }
        .subscribeOn(fileThreadScheduler)
        .subscribe()
  }

  /** Whether the last task sent was left to be sent again. */
  fun lastTaskRequiresRetry(): Boolean = lastTaskRequiresRetry.get()

  private fun describe(task: RetrofitTask<*>): String =
    task.javaClass.name + " " + gson.toJson(task.secureCopyWithoutPIIForLogs())

  companion object {
    const val REPEATS_BEFORE_WARNING = 10
  }
}
