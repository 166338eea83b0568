package com.squareup.queue.sqlite

import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interface that defines the data operations of a SQLite-backed queue store.
 */
interface SqliteQueueStore<T : Any> {
  /**
   * @return Single that emits when the insert is complete.
   */
  fun insert(entry: T): Single<Boolean>

  /**
   * @return Observable that emits the current number of entries in the queue.
   */
  fun count(): Observable<Int>

  /** Fetches the item with the given id from the data storage. */
  fun fetchEntry(entryId: String): Single<Optional<T>>

  /**
   * @return Observable that emits the first entry in the queue.
   */
  fun firstEntry(): Observable<Optional<T>>

  /**
   * @return Single that removes the first entry in the queue.
   */
  fun deleteFirstEntry(): Single<Int>

  /**
   * @return Single that removes all entries in the queue.
   */
  fun deleteAllEntries(): Single<Int>

  /**
   * @return All entries in the queue as a List.
   */
  fun allEntries(): Observable<List<T>>

  /**
   * @return Completable that closes the connection to the queue store.
   */
  fun close(): Completable

  /**
   * Every implementation must supply this read-only name. None of the queue operations above take
   * or return it, so it carries no queue data and is meant only for identifying the store's
   * database in log output.
   */
  val databaseNameForLogging: String
}
