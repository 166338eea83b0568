/*
 * Conforms the stored payments mirror on the serial file-thread executor that QueueConformer runs
 * its scope work on, so the blocking SQLite calls below stay off the caller's thread. It reads the
 * tape through the redundant queue and rewrites the SQLite copy one payment at a time.
 */
package com.squareup.queue.redundant

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.offline.StoredPayment
import com.squareup.queue.CorruptQueueRecorder
import com.squareup.thread.executor.SerialExecutor
import javax.inject.Inject
import shadow.com.squareup.tape.ObjectQueue

/** Keeps the SQLite copy of the logged-in user's stored payments like their tape file. */
@SingleIn(LoggedInScope::class)
class StoredPaymentsQueueConformer @Inject constructor(
  private val queue: RedundantStoredPaymentsQueue,
  listener: QueueConformer.TapeQueueListener<StoredPayment>,
  fileThreadExecutor: SerialExecutor,
  corruptQueueRecorder: CorruptQueueRecorder
) : QueueConformer<StoredPayment>(listener, fileThreadExecutor, corruptQueueRecorder) {
  /**
   * Used as the name when a failure is recorded for a corrupt queue.
   */
  override val queueName = "stored payments"

  /**
   * Goes through the redundant queue, so the listener sees that queue as the source of events.
   */
  override fun setTapeListener(listener: ObjectQueue.Listener<StoredPayment>?) =
    queue.setListener(listener)

  override fun tapeEntries(): List<StoredPayment> = queue.tapePayments()

  /**
   * Blocks until the first list arrives. If the stream completes without emitting, the result is
   * an empty list.
   */
  @Suppress("DEPRECATION")
  override fun sqliteEntries(): List<StoredPayment> =
    queue.sqliteQueue.allEntries().blockingFirst(emptyList())

  /**
   * Clears the mirror and then adds each payment, awaiting every add, so the SQLite order matches
   * the tape order head first.
   */
  override fun rewriteSqlite(entries: List<StoredPayment>) {
    queue.sqliteQueue.removeAll().blockingGet()
    entries.forEach { queue.sqliteQueue.addAsync(it).blockingAwait() }
  }
}
