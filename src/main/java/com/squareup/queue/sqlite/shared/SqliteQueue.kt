package com.squareup.queue.sqlite.shared

import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * peekFirst and sizeObservable return Observables and can emit more than once. fetchEntry,
 * removeFirst and removeAll each emit a single result.
 */
interface SqliteQueue<T : Any> {
  val databaseNameForLogging: String

  /** @return an observable with the current queue size. */
  fun sizeObservable(): Observable<Int>

  /** @complete if the entry was added successfully. */
  fun addAsync(entry: T): Completable

  /** @value the first entry in the queue, or [Optional.empty]. */
  fun peekFirst(): Observable<Optional<T>>

  /** @value the Entry matching the passed entryId **/
  fun fetchEntry(entryId: String): Single<Optional<T>>

  /** deletes the first entry in the queue.
   *
   * @return a [Single] of the number of deleted items */
  fun removeFirst(): Single<Int>

  /** deletes all entries in the queue.
   *
   * @return a [Single] of the number of deleted items */
  fun removeAll(): Single<Int>

  /** closes this queue. */
  fun closeAsync(): Completable

  /** retrieves every entry in the queue.
   *
   * @deprecated Memory pressure, do not use */
  @Deprecated("Memory pressure, do not use")
  fun allEntries(): Observable<List<T>>
}
