package com.squareup.queue.redundant

import com.squareup.analytics.Analytics
import com.squareup.queue.log.QueueActionEvent
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.queue.retrofit.RetrofitTaskQueue
import com.squareup.queue.sqlite.MonitorSqliteQueue
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue
import com.squareup.queue.sqlite.shared.SqliteQueueMonitor
import shadow.com.squareup.tape.FileObjectQueue
import shadow.com.squareup.tape.ObjectQueue
import shadow.com.squareup.tape.TaskInjector

/**
 * A queue kept twice: in its tape file, which is the queue the tasks are run from, and in a
 * SQLite queue that mirrors it and can be watched (counts, oldest entry) without reading the file.
 * The SQLite copy is written after the tape file; [QueueConformer] puts it right when they part.
 */
class RedundantRetrofitQueue(
  private val tapeQueue: FileObjectQueue<RetrofitTask<*>>,
  val sqliteQueue: DelegatingSqliteQueue<RetrofitTask<*>>,
  private val taskInjector: TaskInjector<RetrofitTask<*>>,
  private val analytics: Analytics
) : RetrofitQueue, MonitorSqliteQueue {
  private val closer = RetrofitTaskQueue.DelayableCloser {
    tapeQueue.close()
    sqliteQueue.closeAsync().subscribe()
  }

  override fun size(): Int = tapeQueue.size()

  override fun add(entry: RetrofitTask<*>) {
    tapeQueue.add(entry)
    sqliteQueue.addAsync(entry).subscribe {
      log { QueueActionEvent.sqliteQueueAddActionEvent(sqliteQueue, entry, size()) }
    }
  }

  override fun peek(): RetrofitTask<*>? {
    val task = tapeQueue.peek()?.also { taskInjector.injectMembers(it) }
    log { QueueActionEvent.sqliteQueuePeekActionEvent(sqliteQueue, task, size()) }
    return task
  }

  override fun remove() {
    tapeQueue.remove()
    sqliteQueue.removeFirst().subscribe { _ ->
      log { QueueActionEvent.sqliteQueueRemoveActionEvent(sqliteQueue, size()) }
    }
  }

  private fun log(event: () -> QueueActionEvent) {
    if (QueueActionEvent.shouldLogQueueAction(sqliteQueue)) analytics.logEvent(event())
  }

  override fun setListener(listener: ObjectQueue.Listener<RetrofitTask<*>>?) {
    tapeQueue.setListener(listener?.let { outer ->
      object : ObjectQueue.Listener<RetrofitTask<*>> {
        override fun onAdd(
          queue: ObjectQueue<RetrofitTask<*>>,
          entry: RetrofitTask<*>
        ) = outer.onAdd(this@RedundantRetrofitQueue, entry)

        override fun onRemove(queue: ObjectQueue<RetrofitTask<*>>) =
          outer.onRemove(this@RedundantRetrofitQueue)
      }
    })
  }

  override fun close() = closer.close()

  override fun delayClose(delayClose: Boolean) = closer.delayClose(delayClose)

  @Deprecated("Memory pressure")
  override fun asList(): List<RetrofitTask<*>> = tapeQueue.peek(tapeQueue.size())

  override fun getSqliteQueueMonitor(): SqliteQueueMonitor = sqliteQueue

  /** The tasks of the tape file, head first, as they are run. */
  fun tapeTasks(): List<RetrofitTask<*>> = tapeQueue.peek(tapeQueue.size())
}
