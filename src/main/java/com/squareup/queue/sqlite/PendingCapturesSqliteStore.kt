/*
 * Keeps a per-user SQLite queue of pending capture entries and exposes it as RxJava streams and
 * Singles. The constructor opens the database through SqlBrite and builds reactive queries for the
 * entry count, the ripened count, the first entry, the oldest entry and all entries; the count and
 * ripened-count streams emit only when their value changes. Writes go through statements compiled
 * once and bound per call, and everything runs on the main scheduler. The shared disposables set
 * holds the preload subscriptions and the per-fetch subscriptions, and close() clears it before
 * closing the database. Building through create() keeps the streams active before anyone
 * subscribes.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.SQLException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.squareup.thread.LegacyMainScheduler
import com.squareup.user.UserDirectory
import com.squareup.util.Clock
import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import kotlin.jvm.JvmStatic
import shadow.com.squareup.sqlbrite3.BriteDatabase
import shadow.com.squareup.sqlbrite3.SqlBrite

class PendingCapturesSqliteStore(
  context: Application,
  clock: Clock,
  @UserDirectory userDir: File,
  sqlBrite: SqlBrite,
  @LegacyMainScheduler mainScheduler: Scheduler
) : SqliteQueueStore<PendingCapturesEntry> {
  private val mainScheduler: Scheduler
  /**
   * Owns the preload subscriptions and each fetchEntry call's own set, so close() tears all of
   * them down with one clear().
   */
  val disposables = CompositeDisposable()

  internal val db: BriteDatabase

  private val count: Observable<Int>

  private val ripenedCount: Observable<Int>

  private val firstEntry: Observable<Optional<PendingCapturesEntry>>

  private val oldestEntry: Observable<Optional<PendingCapturesEntry>>

  private val allEntries: Observable<PendingCapturesEntry>

  private val insert: PendingCapturesModel.InsertEntry
  private val deleteFirst: PendingCapturesModel.DeleteFirstEntry
  private val deleteAll: PendingCapturesModel.DeleteAllEntries

  override val databaseNameForLogging: String

  init {
    this.mainScheduler = mainScheduler

    // The file sits inside the user directory, so each user directory gets its own database,
    // created at schema version 1 by DatabaseCallback.
    val configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(File(userDir, NAME).path)
        .callback(DatabaseCallback())
        .build()
    val factory = FrameworkSQLiteOpenHelperFactory()
    val helper = factory.create(configuration)

    // All queries and writes below go through this wrapper, which dispatches query results on
    // mainScheduler.
    db = sqlBrite.wrapDatabaseHelper(helper, this.mainScheduler)

    val countQuery = PendingCapturesEntry.FACTORY.count()
    // distinctUntilChanged means an insert followed by a delete, leaving the count at 3, emits
    // nothing new.
    count = db.queryResults(countQuery, 0, this.mainScheduler,
        disposables, "Unable to fetch count") {
      run().toCount(PendingCapturesEntry.COUNT_MAPPER)
    }.distinctUntilChanged()

    // The query is rebuilt inside the lambda so the cutoff uses the clock at each evaluation; at
    // 10,000 ms the cutoff passed is 8,000.
    ripenedCount = count.ripenedCount(this.mainScheduler, disposables,
        "Unable to fetch ripened count") { ripenedBefore ->
      val ripenedQuery = PendingCapturesEntry.FACTORY.ripenedCount(
          clock.currentTimeMillis - RIPENED_ENTRY_CUTOFF_AGE_MS)
      // Passing the query's tables lets SqlBrite re-run it whenever those tables change.
      db.createQuery(ripenedQuery.tables, ripenedQuery)
          .map { query ->
            query.run().toCount(PendingCapturesEntry.RIPENED_COUNT_MAPPER)
          }
    }

    val firstEntryQuery = PendingCapturesEntry.FACTORY.firstEntry()
    firstEntry = db.queryOptionalResults(firstEntryQuery, this.mainScheduler,
        disposables, "Unable to fetch first entry") {
      run().toEntry(PendingCapturesEntry.FIRST_ENTRY_MAPPER)
    }

    val oldestEntryQuery = PendingCapturesEntry.FACTORY.oldestEntry()
    oldestEntry = db.queryOptionalResults(oldestEntryQuery, this.mainScheduler,
        disposables, "Unable to fetch oldest entry") {
      run().toEntry(PendingCapturesEntry.OLDEST_ENTRY_MAPPER)
    }

    val allEntriesQuery = PendingCapturesEntry.FACTORY.allEntries()
    allEntries = db.allEntriesAsStream(allEntriesQuery, PendingCapturesEntry.ALL_ENTRIES_MAPPER,
        this.mainScheduler, "Unable to fetch all entries")

    // The compiled statements are built once against the writable database and reused by every
    // later insert or delete.
    insert = PendingCapturesModel.InsertEntry(db.writableDatabase)
    deleteFirst = PendingCapturesModel.DeleteFirstEntry(db.writableDatabase)
    deleteAll = PendingCapturesModel.DeleteAllEntries(db.writableDatabase)
    databaseNameForLogging = NAME
  }

  override fun count(): Observable<Int> = count

  /**
   * Count of the entries that have been written at least 2 seconds before the current time.
   */
  fun ripenedCount(): Observable<Int> = ripenedCount

  override fun firstEntry(): Observable<Optional<PendingCapturesEntry>> = firstEntry

  /**
   * Gives each call its own disposable set inside the store's set, so close() can cancel an
   * in-flight fetch, and doFinally removes it again once the Single ends.
   */
  override fun fetchEntry(entryId: String): Single<Optional<PendingCapturesEntry>> {
    val entryDisposables = CompositeDisposable()
    disposables.add(entryDisposables)
    val fetchEntryResult = db.queryOptionalResults(PendingCapturesEntry.FACTORY.getEntry(entryId),
        mainScheduler, entryDisposables, "Unable to fetch entry with entryId: $entryId") {
      run().toEntry(PendingCapturesEntry.GET_ENTRY_MAPPER)
    }
    // take(1) turns the live query into a single answer: the first result, present or empty.
    return Single.fromObservable(fetchEntryResult.take(1))
        .doFinally { disposables.remove(entryDisposables) }
        .subscribeOn(mainScheduler)
  }

  /**
   * The oldest entry.
   */
  fun oldestEntry(): Observable<Optional<PendingCapturesEntry>> = oldestEntry

  fun allEntriesAsStream(): Observable<PendingCapturesEntry> = allEntries

  override fun allEntries(): Observable<List<PendingCapturesEntry>> {
    return allEntriesAsList(count, allEntries)
  }

  override fun insert(entry: PendingCapturesEntry): Single<Boolean> {
    // fromCallable delays binding and inserting until subscription. executeInsert returns the new
    // row id, or -1 on failure, so only a real row maps to true.
    return Single.fromCallable {
      insert.bind(entry.entry_id(), entry.timestamp_ms(), entry.data())
      try {
        db.executeInsert(insert.table, insert) >= 0
      } catch (e: SQLException) {
        // The SQLException is rethrown with the entry's id and timestamp so the Single's error
        // identifies the entry.
        throw RuntimeException(failedInsertMessage(entry), e)
      }
    }.subscribeOn(mainScheduler)
  }

  override fun deleteFirstEntry(): Single<Int> {
    return db.delete(deleteFirst).subscribeOn(mainScheduler)
  }

  override fun deleteAllEntries(): Single<Int> {
    return db.delete(deleteAll).subscribeOn(mainScheduler)
  }

  override fun close(): Completable {
    // Clearing first stops the preload subscriptions before the database they read from is closed.
    disposables.clear()
    return db.closeReactive().subscribeOn(mainScheduler)
  }

  /**
   * Preloads many of the observables for consumers and sets up subscriptions so that they're active
   * and updating even before the first consumer has a subscription to them.
   */
  private fun preload() {
    // Subscribing here with no observer keeps these queries running, so later subscribers find
    // them already active and updating.
    disposables.add(count.subscribe())
    disposables.add(ripenedCount.subscribe())
    disposables.add(firstEntry.subscribe())
    disposables.add(oldestEntry.subscribe())
  }

  private fun failedInsertMessage(entry: PendingCapturesEntry): String {
    // A blank id such as "  " is reported as "none", giving "Unable to insert entry: id none,
    // timestamp 5".
    val entryId = if (entry.entry_id().isBlank()) "none" else entry.entry_id()
    return "Unable to insert entry: id $entryId, timestamp ${entry.timestamp_ms()}"
  }

  companion object {
    /**
     * Ripened entries are entries that were written over this many milliseconds ago.
     */
    private const val RIPENED_ENTRY_CUTOFF_AGE_MS = 2000L
    private const val NAME = "pending-captures.db"

    /**
     * Use this rather than the constructor, because only this path calls preload.
     */
    @JvmStatic
    fun create(
      context: Application,
      clock: Clock,
      @UserDirectory userDir: File,
      @LegacyMainScheduler mainScheduler: Scheduler
    ): PendingCapturesSqliteStore {
      val sqlBrite = SqlBrite.Builder().build()
      val store = PendingCapturesSqliteStore(
          context, clock, userDir, sqlBrite, mainScheduler)
      store.preload()
      return store
    }
  }

  /**
   * Schema version 1. onUpgrade throws, so raising the version without adding a migration makes
   * opening an existing database fail.
   */
  private class DatabaseCallback : SupportSQLiteOpenHelper.Callback(1) {
    override fun onCreate(db: SupportSQLiteDatabase) {
      // timestamp_ms is checked to be non-negative. The schema sets no unique constraint on
      // entry_id, so duplicate ids are stored as separate rows.
      db.execSQL("""
        CREATE TABLE pending_captures (
          -- Alias for ROWID.
          _id INTEGER PRIMARY KEY,

          /*
           * Identifier associated with the pending capture represented by this entry.
           */
          entry_id TEXT NOT NULL,

          -- Timestamp of the pending capture, in milliseconds since epoch.
          timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),

          -- Binary representation of the pending capture.
          data BLOB NOT NULL
        )
        """.trimIndent())
    }

    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      throw UnsupportedOperationException()
    }
  }
}
