/*
 * Adapts a typed SQLite store into a queue of another element type. Entries are converted to store
 * form on insert and back to queue form on each read, while counts, deletes and close pass
 * straight through. When a thread enforcer is given, each call first confines the caller to it
 * before the reactive source is returned.
 */
package com.squareup.queue.sqlite.shared

import com.squareup.queue.sqlite.SqliteQueueStore
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class RealSqliteQueue<S : Any, Q : Any> @JvmOverloads constructor(
  private val store: SqliteQueueStore<S>,
  private val converter: SqliteQueueConverter<S, Q>,
  private val threadEnforcer: ThreadEnforcer? = null
) : SqliteQueue<Q> {
  /**
   * Read once from the store when this queue is constructed, so later changes in the store are not
   * reflected.
   */
  override val databaseNameForLogging = store.databaseNameForLogging

  override fun sizeObservable(): Observable<Int> {
    // The check runs when the method is called, not when the returned stream is subscribed.
    threadEnforcer?.confine()
    return store.count()
  }

  override fun addAsync(entry: Q): Completable {
    threadEnforcer?.confine()
    return store.insert(converter.toStoreEntry(entry)).ignoreElement()
  }

  override fun peekFirst(): Observable<Optional<Q>> {
    threadEnforcer?.confine()
    // An empty store result stays empty, and only a present entry is converted.
    return store.firstEntry().map { optEntry ->
      optEntry.map(converter::toQueueEntry)
    }
  }

  override fun fetchEntry(entryId: String): Single<Optional<Q>> {
    threadEnforcer?.confine()
    return store.fetchEntry(entryId).map { optEntry ->
      optEntry.map(converter::toQueueEntry)
    }
  }

  override fun removeFirst(): Single<Int> {
    threadEnforcer?.confine()
    return store.deleteFirstEntry()
  }

  override fun removeAll(): Single<Int> {
    threadEnforcer?.confine()
    return store.deleteAllEntries()
  }

  override fun closeAsync(): Completable {
    threadEnforcer?.confine()
    return store.close()
  }

  @Suppress("DEPRECATION")
  override fun allEntries(): Observable<List<Q>> {
    threadEnforcer?.confine()
    // The whole list is converted in one call for each emission.
    return store.allEntries().map(converter::toQueueEntries)
  }
}
