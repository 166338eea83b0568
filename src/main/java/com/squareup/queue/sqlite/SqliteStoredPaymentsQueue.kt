/*
 * Adapts a StoredPaymentsSqliteQueue to the StoredPaymentsQueue interface. size and peek read one
 * value from the SQLite streams synchronously. add, remove and close start their work without
 * waiting for it. readAllAsStream emits one snapshot of the entries.
 */
package com.squareup.queue.sqlite

import com.squareup.payment.offline.StoredPayment
import com.squareup.queue.StoredPaymentsQueue
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Optional
import com.squareup.util.rx2.Rx2BlockingSupport
import io.reactivex.Observable
import shadow.com.squareup.tape.ObjectQueue

/**
 * A user's stored payments kept in SQLite alone, used on the file thread. Adds and removes are
 * written after the current file thread work; reads see the store's latest results.
 */
class SqliteStoredPaymentsQueue(
  val sqliteQueue: StoredPaymentsSqliteQueue,
  private val fileThreadEnforcer: ThreadEnforcer
) : StoredPaymentsQueue {
  override fun size(): Int {
    fileThreadEnforcer.confine()
    // 0 is the value passed as the default when the stream gives none.
    return Rx2BlockingSupport.getValueOrDefault(sqliteQueue.sizeObservable(), 0)
  }

  override fun add(entry: StoredPayment) {
    fileThreadEnforcer.confine()
    // subscribe() with no arguments starts the write; nothing here waits for it or looks at its
    // result.
    sqliteQueue.addAsync(entry).subscribe()
  }

  override fun peek(): StoredPayment? {
    fileThreadEnforcer.confine()
    // An empty Optional is the default, so a missing value comes back as null.
    return Rx2BlockingSupport.getValueOrDefault(sqliteQueue.peekFirst(), Optional.empty())
        .valueOrNull
  }

  override fun remove() {
    fileThreadEnforcer.confine()
    sqliteQueue.removeFirst().subscribe()
  }

  override fun setListener(listener: ObjectQueue.Listener<StoredPayment>?) {
    throw UnsupportedOperationException("Calling setListener on an Sqlite queue")
  }

  @Suppress("DEPRECATION")
  override fun readAllAsStream(): Observable<Optional<StoredPayment>> =
    sqliteQueue.allEntries().take(1).flatMapIterable { it }.map { Optional.of(it) }

  override fun close() {
    sqliteQueue.closeAsync().subscribe()
  }
}
