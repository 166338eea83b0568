/*
 * Wraps a SQLite-backed queue as a RetrofitQueue. Add and remove run asynchronously and are not
 * awaited. Their subscriptions are kept so that close can dispose them. Peek, size and asList
 * block until the SQLite observables emit. After an add completes, the queue service is started.
 * Add, remove and peek each log an analytics event when QueueActionEvent allows it. Close disposes
 * the pending subscriptions first and then passes shutdown to a closer that delayClose can hold
 * open.
 */
package com.squareup.queue.sqlite

import com.squareup.analytics.Analytics
import com.squareup.queue.QueueServiceStarter
import com.squareup.queue.log.QueueActionEvent
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.queue.retrofit.RetrofitTaskQueue
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue
import com.squareup.queue.sqlite.shared.SqliteQueueMonitor
import com.squareup.util.rx2.Rx2BlockingSupport
import io.reactivex.disposables.SerialDisposable
import shadow.com.squareup.tape.ObjectQueue
import shadow.com.squareup.tape.TaskInjector

/**
 * The SQLite based RetrofitQueue. It supports adding, removing, peek and size;
 * setListener is not supported.
 */
class SqliteRetrofitQueue(
  private val sqliteQueue: DelegatingSqliteQueue<RetrofitTask<*>>,
  private val taskInjector: TaskInjector<RetrofitTask<*>>,
  private val queueServiceStarter: QueueServiceStarter,
  private val analytics: Analytics
) : RetrofitQueue, MonitorSqliteQueue {

  /**
   * SerialDisposable.set disposes the previous subscription, so only the latest add is still held
   * when close runs.
   */
  private val addDisposable = SerialDisposable()
  private val removeDisposable = SerialDisposable()

  /**
   * Closing the SQLite queue is routed through this closer so that delayClose can postpone it. The
   * close itself is subscribed and not awaited.
   */
  private val sqliteCloser = RetrofitTaskQueue.DelayableCloser {
    sqliteQueue.closeAsync().subscribe()
  }

  override fun add(task: RetrofitTask<*>) {
    addDisposable.set(
        sqliteQueue.addAsync(task)
            .subscribe {
              queueServiceStarter.start("Task added only to SQLite queue.")
              // The logged event includes size(), which blocks on the size observable, so a logged
              // add costs an extra blocking read.
              if (QueueActionEvent.shouldLogQueueAction(sqliteQueue)) {
                analytics.logEvent(
                    QueueActionEvent.sqliteQueueAddActionEvent(sqliteQueue, task, size()))
              }
            })
  }

  override fun remove() {
    // Emissions of removeFirst are ignored except for logging.
    removeDisposable.set(sqliteQueue.removeFirst()
        .subscribe { _ ->
          if (QueueActionEvent.shouldLogQueueAction(sqliteQueue)) {
            analytics.logEvent(QueueActionEvent.sqliteQueueRemoveActionEvent(sqliteQueue, size()))
          }
        })
  }

  override fun peek(): RetrofitTask<*>? {
    // Blocks until peekFirst emits. valueOrNull yields null when the queue is empty, and that null
    // is returned to the caller.
    val peekedTask = sqliteQueue.peekFirst()
        .blockingFirst()
        .valueOrNull

    // The stored task is injected with its dependencies before being returned, so callers receive
    // a usable task.
    peekedTask?.let { taskInjector.injectMembers(it) }

    if (QueueActionEvent.shouldLogQueueAction(sqliteQueue)) {
      analytics.logEvent(
          QueueActionEvent.sqliteQueuePeekActionEvent(sqliteQueue, peekedTask, size()))
    }

    return peekedTask
  }

  override fun size(): Int {
    // Falls back to 0 when the observable yields no value, and narrows the Long count to Int.
    return Rx2BlockingSupport.getValueOrDefault(sqliteQueue.sizeObservable(), 0).toInt()
  }

  override fun close() {
    addDisposable.dispose()
    removeDisposable.dispose()
    // Subscriptions are disposed before the closer runs, so their callbacks cannot run after
    // close.
    sqliteCloser.close()
  }

  override fun delayClose(delayClose: Boolean) {
    sqliteCloser.delayClose(delayClose)
  }

  override fun getSqliteQueueMonitor(): SqliteQueueMonitor = sqliteQueue

  @Deprecated(message = "Memory pressure")
  override fun asList(): List<RetrofitTask<*>> {
    return Rx2BlockingSupport.getValueOrDefault(sqliteQueue.allEntries(), emptyList())
  }

  override fun setListener(listener: ObjectQueue.Listener<RetrofitTask<*>>) {
    // Listeners are unsupported for this queue, so every call throws.
    throw RuntimeException("Calling setListener on an Sqlite queue")
  }
}
