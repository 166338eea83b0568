/*
 * Keeps a user's stored payments as SQLite rows and serves both the queue operations and the
 * monitor streams. Queue calls go through the superclass to a RealSqliteQueue over the store.
 * Monitor calls ask the store directly and turn rows back into payments or bill histories with a
 * second StoredPaymentsConverter, built from the same payment converter.
 */
package com.squareup.queue.sqlite

import com.squareup.billhistory.model.BillHistory
import com.squareup.payment.offline.StoredPayment
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue
import com.squareup.queue.sqlite.shared.RealSqliteQueue
import com.squareup.queue.sqlite.shared.SqliteQueueConverter
import com.squareup.util.Optional
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.IOException
import shadow.com.squareup.tape.FileObjectQueue

/** A user's stored payments kept in SQLite, which can be watched as they come and go. */
class StoredPaymentsSqliteQueue(
  private val store: StoredPaymentsSqliteStore,
  paymentConverter: FileObjectQueue.Converter<StoredPayment>
) : DelegatingSqliteQueue<StoredPayment>(
    RealSqliteQueue(store, StoredPaymentsConverter(paymentConverter))
), StoredPaymentsMonitor {
  private val converter = StoredPaymentsConverter(paymentConverter)

  override fun distinctStoredPaymentsCount(): Observable<Int> = store.distinctCount()

  override fun allDistinctStoredPaymentIds(): Observable<List<String>> = store.allDistinctEntryIds()

  /**
   * The distinct count stream is composed with a transformer built from the distinct-entries
   * stream and a ToBillHistory mapping over this class's converter.
   */
  override fun allDistinctStoredPaymentsAsBillHistory(res: Res): Observable<List<BillHistory>> =
    distinctStoredPaymentsCount().compose(
        SqliteQueues.convertStreamAndBuffer(
            store.allDistinctEntriesAsStream(), SqliteQueues.ToBillHistory(res, converter)
        )
    )

  /**
   * The outer map runs on each emission; the inner map applies toQueueEntry to the entry the
   * Optional holds.
   */
  override fun oldestStoredPayment(): Observable<Optional<StoredPayment>> =
    store.oldestEntry().map { entry -> entry.map(converter::toQueueEntry) }

  override fun fetchTransaction(res: Res, id: String): Single<Optional<BillHistory>> =
    store.fetchEntry(id).map { entry -> entry.map { it.toBillHistory(res) } }

  private fun StoredPaymentsEntry.toBillHistory(res: Res) =
    SqliteQueues.ToBillHistory(res, converter).apply(this)

  /** A stored payment is kept under its bill's client id, with the time it was stored. */
  class StoredPaymentsConverter(
    private val paymentConverter: FileObjectQueue.Converter<StoredPayment>
  ) : SqliteQueueConverter<StoredPaymentsEntry, StoredPayment> {
    override fun toStoreEntry(entry: StoredPayment): StoredPaymentsEntry {
      val bytes = ByteArrayOutputStream()
      paymentConverter.toStream(entry, bytes)
      // Both key and time come from the payment itself, not a clock, so re-adding one payment
      // gives the same key and timestamp.
      return StoredPaymentsEntry.newStoredPaymentsEntry(
          entry.uniqueKey, entry.timestamp, bytes.toByteArray()
      )
    }

    override fun toQueueEntry(storeEntry: StoredPaymentsEntry): StoredPayment = try {
      paymentConverter.from(storeEntry.data())
    } catch (e: IOException) {
      // A row that can't be read is rethrown unchecked, with the row's logAs text as its message.
      throw RuntimeException(storeEntry.logAs("Unable to convert entry to stored payment"), e)
    }

    // Order is kept; the first unreadable row throws, and no list is returned.
    override fun toQueueEntries(storeEntries: List<StoredPaymentsEntry>): List<StoredPayment> =
      storeEntries.map(::toQueueEntry)
  }
}
