/*
 * Every write goes to the tape file first and then starts the matching SQLite write without
 * waiting for it, so the mirror can trail the tape for a while. Reads come only from the tape. The
 * listeners it hands to the tape are wrapped, so they see this queue rather than the raw file as
 * the source of each event.
 */
package com.squareup.queue.redundant

import com.squareup.payment.offline.StoredPayment
import com.squareup.queue.StoredPaymentsQueue
import com.squareup.queue.sqlite.StoredPaymentsSqliteQueue
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Optional
import io.reactivex.Observable
import shadow.com.squareup.tape.FileObjectQueue
import shadow.com.squareup.tape.ObjectQueue

/**
 * A user's stored payments kept twice: in their tape file, which is read, and in a SQLite queue that
 * mirrors it and can be watched. Used on the file thread.
 */
class RedundantStoredPaymentsQueue(
  private val tapeQueue: FileObjectQueue<StoredPayment>,
  val sqliteQueue: StoredPaymentsSqliteQueue,
  private val fileThreadEnforcer: ThreadEnforcer
) : StoredPaymentsQueue {
  override fun size(): Int {
    return tapeQueue.size()
  }

  override fun add(entry: StoredPayment) {
    fileThreadEnforcer.confine()
    // The tape write finishes before the SQLite add starts. If the app stops before that add
    // lands, StoredPaymentsQueueConformer rewrites the mirror from the tape the next time its
    // scope is entered.
    tapeQueue.add(entry)
    sqliteQueue.addAsync(entry).subscribe()
  }

  override fun peek(): StoredPayment? {
    fileThreadEnforcer.confine()
    return tapeQueue.peek()
  }

  override fun remove() {
    fileThreadEnforcer.confine()
    // Same order as add: the tape head goes first, then SQLite's first entry is removed without
    // waiting.
    tapeQueue.remove()
    sqliteQueue.removeFirst().subscribe()
  }

  /**
   * A null listener stays null. Any other listener is wrapped so that both callbacks report this
   * queue as their source.
   */
  override fun setListener(listener: ObjectQueue.Listener<StoredPayment>?) {
    tapeQueue.setListener(listener?.let { outer ->
      object : ObjectQueue.Listener<StoredPayment> {
        override fun onAdd(
          queue: ObjectQueue<StoredPayment>,
          entry: StoredPayment
        ) = outer.onAdd(this@RedundantStoredPaymentsQueue, entry)

        override fun onRemove(queue: ObjectQueue<StoredPayment>) =
          outer.onRemove(this@RedundantStoredPaymentsQueue)
      }
    })
  }

  /**
   * fromCallable reads the tape only when the stream is subscribed, on the subscribing thread. An
   * empty tape gives a stream that completes without items.
   */
  override fun readAllAsStream(): Observable<Optional<StoredPayment>> =
    Observable.fromCallable { tapePayments() }
        .flatMapIterable { it }
        .map { Optional.of(it) }

  /** The payments of the tape file, head first. */
  fun tapePayments(): List<StoredPayment> = tapeQueue.peek(tapeQueue.size())

  /**
   * The tape closes at once, but the SQLite close runs asynchronously and is not awaited.
   */
  override fun close() {
    tapeQueue.close()
    sqliteQueue.closeAsync().subscribe()
  }
}
