/*
 * Two conformers for redundant RetrofitTask queues. RetrofitQueueConformer supplies the tape and
 * SQLite access, TasksQueueConformer only names the queue, and the main thread is passed as
 * QueueConformer's executor. The blocking SQLite reads and rewrites therefore run on the main
 * thread when the scope is entered.
 */
package com.squareup.queue.redundant

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.queue.CorruptQueueRecorder
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.thread.executor.MainThread
import javax.inject.Inject
import shadow.com.squareup.tape.ObjectQueue

/** Keeps the SQLite copy of the logged-in user's tasks queue like its tape file. */
@SingleIn(LoggedInScope::class)
class TasksQueueConformer @Inject constructor(
  private val queue: RedundantRetrofitQueue,
  listener: QueueConformer.TapeQueueListener<RetrofitTask<*>>,
  mainThread: MainThread,
  corruptQueueRecorder: CorruptQueueRecorder
) : RetrofitQueueConformer(queue, listener, mainThread, corruptQueueRecorder) {
  /**
   * Used as the name when a failure is recorded for a corrupt queue.
   */
  override val queueName = "tasks"
}

/** Conforms the SQLite copy of a [RedundantRetrofitQueue]. */
abstract class RetrofitQueueConformer(
  private val queue: RedundantRetrofitQueue,
  listener: QueueConformer.TapeQueueListener<RetrofitTask<*>>,
  mainThread: MainThread,
  corruptQueueRecorder: CorruptQueueRecorder
) : QueueConformer<RetrofitTask<*>>(listener, mainThread, corruptQueueRecorder) {
  /**
   * Delegates to the redundant queue, which wraps the listener so that events name it as the
   * source.
   */
  override fun setTapeListener(listener: ObjectQueue.Listener<RetrofitTask<*>>?) =
    queue.setListener(listener)

  /**
   * Reads the whole tape head first. An empty tape gives an empty list, and a matching empty
   * mirror means nothing is rewritten.
   */
  override fun tapeEntries(): List<RetrofitTask<*>> = queue.tapeTasks()

  /**
   * Blocks until the first list arrives, and falls back to an empty list if the stream completes
   * without emitting.
   */
  @Suppress("DEPRECATION")
  override fun sqliteEntries(): List<RetrofitTask<*>> =
    queue.sqliteQueue.allEntries().blockingFirst(emptyList())

  /**
   * Clears the mirror and then adds the tasks one by one, awaiting each, so the SQLite order
   * follows the tape.
   */
  override fun rewriteSqlite(entries: List<RetrofitTask<*>>) {
    queue.sqliteQueue.removeAll().blockingGet()
    entries.forEach { queue.sqliteQueue.addAsync(it).blockingAwait() }
  }
}
