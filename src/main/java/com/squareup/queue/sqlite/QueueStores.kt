/*
 * Extension helpers that turn SQLite queries run through a BriteDatabase into RxJava streams, plus
 * cursor readers and 0/1 Boolean conversions. The query helpers subscribe on the given scheduler,
 * map each query result, and use replay(1).autoConnect(0) to start at once and hand the latest
 * value to late subscribers. That connection is added to a CompositeDisposable the caller owns, so
 * clearing it stops the query. Upstream errors are rethrown wrapped with the caller's message.
 */
package com.squareup.queue.sqlite

import android.database.Cursor
import com.squareup.util.Optional
import com.squareup.util.rx2.adaptiveSample
import com.squareup.util.rx2.mapNotNull
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import shadow.com.squareup.sqlbrite3.BriteDatabase
import shadow.com.squareup.sqlbrite3.SqlBrite.Query
import shadow.com.squareup.sqldelight.prerelease.RowMapper
import shadow.com.squareup.sqldelight.prerelease.SqlDelightQuery
import shadow.com.squareup.sqldelight.prerelease.SqlDelightStatement
import java.util.concurrent.TimeUnit

/**
 * The mapper runs again each time the statement's tables change. A null result falls back to
 * defaultValue, and with a null default that emission is dropped. Because of autoConnect(0), the
 * query runs before anyone subscribes.
 */
internal fun <T> BriteDatabase.queryResults(
  statement: SqlDelightQuery,
  defaultValue: T? = null,
  scheduler: Scheduler,
  disposables: CompositeDisposable,
  errorMessage: String,
  queryMapper: Query.() -> T?
): Observable<T> = createQuery(statement.tables, statement)
    .subscribeOn(scheduler)
    .mapNotNull { it.queryMapper() ?: defaultValue }
    .let { observable -> defaultValue?.let { observable.defaultIfEmpty(defaultValue) } ?: observable }
    .replay(1)
    .autoConnect(0) { disposables.add(it) }
    .onErrorReturn { throw RuntimeException(errorMessage, it) }

/**
 * Like [queryResults] but works well with queries that produce a single nullable result. Note that
 * the observable produced by this method will _always_ emit a result.
 */
internal fun <T : Any> BriteDatabase.queryOptionalResults(
  statement: SqlDelightQuery,
  scheduler: Scheduler,
  disposables: CompositeDisposable,
  errorMessage: String,
  queryMapper: Query.() -> T?
): Observable<Optional<T>> = createQuery(statement.tables, statement)
    .subscribeOn(scheduler)
    .mapNotNull { queryMapper(it).let(Optional.Companion::ofNullable) }
    .defaultIfEmpty(Optional.empty())
    .replay(1)
    .autoConnect(0) { disposables.add(it) }
    .onErrorReturn { throw RuntimeException(errorMessage, it) }

/**
 * Emits each row of every query result separately. When the tables change, switchMap drops the
 * stream of the older result, and toStream closes that cursor when it is cancelled.
 */
fun <T : Any> BriteDatabase.allEntriesAsStream(
  statement: SqlDelightQuery,
  mapper: RowMapper<T>,
  scheduler: Scheduler,
  errorMessage: String
): Observable<T> = createQuery(statement.tables, statement)
    .subscribeOn(scheduler)
    .switchMap { query -> query.run().toStream(mapper) }
    .onErrorReturn { throw RuntimeException(errorMessage, it) }

/**
 * Cuts the row stream into lists sized by the latest count. For example, a count of 3 buffers rows
 * into lists of 3, while a count of 0 or less emits one empty list. A new count switches to a
 * fresh buffer.
 */
fun <T> allEntriesAsList(
  count: Observable<Int>,
  allEntries: Observable<T>
): Observable<List<T>> = count.compose<List<T>> { source ->
  source.switchMap { countValue ->
    if (countValue <= 0) {
      Observable.just<List<T>>(listOf())
    } else {
      allEntries.buffer(countValue)
    }
  }
}

/**
 * Reads only the first row and gives null for a null or empty cursor; use closes the cursor in
 * every case.
 */
fun <T> Cursor?.toEntry(mapper: RowMapper<T>): T? = this?.use {
  if (it.moveToFirst()) mapper.map(it) else null
}

/**
 * A null or empty cursor counts as 0. A Long beyond Int range is truncated by toInt.
 */
internal fun Cursor?.toCount(mapper: RowMapper<Long>): Int = toEntry(mapper)?.toInt() ?: 0

/**
 * Gives null only for a null cursor; an empty cursor gives an empty list. moveToNext reads from
 * the cursor's current position.
 */
internal fun <T> Cursor?.toEntries(mapper: RowMapper<T>): List<T>? {
  return this?.use {
    mutableListOf<T>().also { entries ->
      while (it.moveToNext()) {
        entries += mapper.map(it)
      }
    }
  }
}

/**
 * Unlike toEntries, the cursor here is closed through the cancellable, which runs on disposal or
 * after a terminal event.
 */
internal fun <T> Cursor?.toStream(mapper: RowMapper<T>): Observable<T> {
  if (this == null) return Observable.empty()

  return Observable.create { emitter ->
    emitter.setCancellable(::close)
    try {
      while (moveToNext()) {
        emitter.onNext(mapper.map(this))
      }
      emitter.onComplete()
    } catch (e: Exception) {
      // tryOnError does nothing if the subscriber has already disposed, so a late failure is not
      // reported as undeliverable.
      emitter.tryOnError(e)
    }
  }
}

/** Samples this stream and maps each sample to a count, replaying the latest distinct count. */
internal fun <T> Observable<T>.ripenedCount(
  scheduler: Scheduler,
  disposables: CompositeDisposable,
  errorMessage: String,
  toRipenedCount: (T) -> Observable<Int>
): Observable<Int> =
  subscribeOn(scheduler)
      .adaptiveSample(2000, TimeUnit.MILLISECONDS, scheduler)
      .switchMap { toRipenedCount(it) }
      .defaultIfEmpty(0)
      .distinctUntilChanged()
      .replay(1)
      .autoConnect(0) { disposables.add(it) }
      .onErrorReturn { throw RuntimeException(errorMessage, it) }

/**
 * Runs the [deleteFirst] statement and emits the number of deleted rows.
 */
fun BriteDatabase.delete(deleteFirst: SqlDelightStatement) = Single.fromCallable {
  try {
    executeUpdateDelete(deleteFirst.table, deleteFirst)
  } catch (e: Exception) {
    throw RuntimeException("Unable to delete first entry", e)
  }
}

internal fun BriteDatabase.closeReactive() = Completable.fromAction(::close)

/**
 * Converts a stored 0/1 column value to a [Boolean].
 */
fun Long.toBoolean(): Boolean {
  // Any other value, such as 2, throws IllegalArgumentException.
  require(this in 0..1) { "QueueStores::toBoolean val is $this but should being either 0 or 1)" }
  return (this == 1L)
}

internal fun Boolean.toLong(): Long = if (this) 1L else 0L

object QueueStores {
  /** Payments younger than this are not counted as ripened: they may still be on their way. */
  const val RIPENED_PAYMENT_MINIMUM_MS = 2000L
}
