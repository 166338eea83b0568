/*
 * Keeps stored payments in a per-user SQLite database and exposes it as a reactive queue store.
 * The init block wraps an open helper in a BriteDatabase, builds live query streams for counts,
 * the first and oldest entries, distinct ids and entry streams, and prepares insert and delete
 * statements on the writable database. Reads return these shared observables, while writes and
 * one-off lookups return Singles subscribed on the file scheduler. create builds the store and
 * preloads its main queries, and close clears the shared disposables before closing the database.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.queue.sqlite.StoredPaymentsModel.DeleteAllEntries
import com.squareup.queue.sqlite.StoredPaymentsModel.DeleteFirstEntry
import com.squareup.queue.sqlite.StoredPaymentsModel.InsertEntry
import com.squareup.thread.FileThread
import com.squareup.user.UserDirectory
import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import shadow.com.squareup.sqlbrite3.BriteDatabase
import shadow.com.squareup.sqlbrite3.SqlBrite

/**
 * The file is created inside the user directory, so each user gets a separate database, and the
 * same name is reported through databaseNameForLogging.
 */
const val STORED_PAYMENTS_DATABASE_NAME: String = "store-and-forward.db"

/**
 * Passed to DatabaseCallback; because onUpgrade always throws, opening a database file stored at a
 * different version fails.
 */
private const val DATABASE_VERSION = 1

/** A [SqliteQueueStore] of stored payments. */
@SingleIn(LoggedInScope::class)
class StoredPaymentsSqliteStore(
  context: Application,
  @UserDirectory userDir: File,
  sqlBrite: SqlBrite,
  @param:FileThread private val fileScheduler: Scheduler
) : SqliteQueueStore<StoredPaymentsEntry> {
  /**
   * Collects the preload subscriptions and each in-flight fetchEntry container, and is handed to
   * the query helpers; close clears it.
   */
  val disposables = CompositeDisposable()

  private val db: BriteDatabase
  private val count: Observable<Int>
  private val distinctCount: Observable<Int>
  private val firstEntry: Observable<Optional<StoredPaymentsEntry>>
  private val oldestEntry: Observable<Optional<StoredPaymentsEntry>>
  private val allDistinctEntries: Observable<StoredPaymentsEntry>
  private val allDistinctEntryIds: Observable<List<String>>
  private val allEntries: Observable<StoredPaymentsEntry>
  private val insert: InsertEntry
  private val deleteFirst: DeleteFirstEntry
  private val deleteAll: DeleteAllEntries

  override val databaseNameForLogging: String = STORED_PAYMENTS_DATABASE_NAME

  init {
    val configuration =
      SupportSQLiteOpenHelper.Configuration
        .builder(context)
        .name(File(userDir, STORED_PAYMENTS_DATABASE_NAME).path)
        .callback(DatabaseCallback())
        .build()
    // SqlBrite delivers query notifications on fileScheduler, so every live query here re-runs on
    // that scheduler when the table changes.
    db = sqlBrite.wrapDatabaseHelper(FrameworkSQLiteOpenHelperFactory().create(configuration), fileScheduler)

    // Create queries.
    count =
      db.queryResults(
        statement = StoredPaymentsEntry.FACTORY.count(),
        defaultValue = 0,
        scheduler = fileScheduler,
        disposables = disposables,
        errorMessage = "Unable to fetch count"
      ) { run().toCount(StoredPaymentsEntry.COUNT_MAPPER) }
        .distinctUntilChanged()
    // Like count, duplicates are dropped, so a delete followed by an insert that leaves the total
    // at 3 produces no new emission.
    distinctCount =
      db.queryResults(
        statement = StoredPaymentsEntry.FACTORY.distinctCount(),
        defaultValue = 0,
        scheduler = fileScheduler,
        disposables = disposables,
        errorMessage = "Unable to fetch distinct count"
      ) { run().toCount(StoredPaymentsEntry.DISTINCT_COUNT_MAPPER) }
        .distinctUntilChanged()
    // Wrapped in Optional, so subscribers can tell an empty table from a populated one.
    firstEntry =
      db.queryOptionalResults(
        StoredPaymentsEntry.FACTORY.firstEntry(),
        fileScheduler,
        disposables,
        "Unable to fetch first entry"
      ) { run().toEntry(StoredPaymentsEntry.FIRST_ENTRY_MAPPER) }
    oldestEntry =
      db.queryOptionalResults(
        StoredPaymentsEntry.FACTORY.oldestEntry(),
        fileScheduler,
        disposables,
        "Unable to fetch oldest entry"
      ) { run().toEntry(StoredPaymentsEntry.OLDEST_ENTRY_MAPPER) }
    // Unlike the other queries, no disposables are passed and preload does not subscribe to it, so
    // it only runs while a caller subscribes.
    allDistinctEntries =
      db.allEntriesAsStream(
        StoredPaymentsEntry.FACTORY.allDistinctEntries(),
        StoredPaymentsEntry.ALL_DISTINCT_ENTRIES_MAPPER,
        fileScheduler,
        "Unable to fetch all distinct entries"
      )
    allDistinctEntryIds =
      db.queryResults(
        statement = StoredPaymentsEntry.FACTORY.allDistinctEntryIds(),
        defaultValue = emptyList(),
        scheduler = fileScheduler,
        disposables = disposables,
        errorMessage = "Unable to fetch all distinct entry ids"
      ) { run().toEntries(StoredPaymentsEntry.ALL_DISTINCT_ENTRY_IDS_MAPPER) }
    allEntries =
      db.allEntriesAsStream(
        StoredPaymentsEntry.FACTORY.allEntries(),
        StoredPaymentsEntry.ALL_ENTRIES_MAPPER,
        fileScheduler,
        "Unable to fetch all entries"
      )

    // Initialize statements.
    val writableDb = db.writableDatabase
    // Each statement is compiled once against the writable database and reused; callers rebind
    // values before every execution.
    insert = InsertEntry(writableDb)
    deleteFirst = DeleteFirstEntry(writableDb)
    deleteAll = DeleteAllEntries(writableDb)
  }

  override fun count(): Observable<Int> {
    return count
  }

  fun distinctCount(): Observable<Int> {
    return distinctCount
  }

  override fun firstEntry(): Observable<Optional<StoredPaymentsEntry>> {
    return firstEntry
  }

  /**
   * Takes a private CompositeDisposable that is registered in disposables, so close also cancels a
   * lookup still in flight, and doFinally removes it once the Single succeeds, fails or is
   * disposed.
   */
  override fun fetchEntry(entryId: String): Single<Optional<StoredPaymentsEntry>> {
    val entryDisposables = CompositeDisposable()
    disposables.add(entryDisposables)
    return Single.fromObservable(
      db.queryOptionalResults(
        StoredPaymentsEntry.FACTORY.getEntry(entryId),
        fileScheduler,
        entryDisposables,
        "Unable to fetch entry with entryId: $entryId"
      ) {
        // take(1) ends the live query after its first result; Single.fromObservable needs that
        // completion to emit.
        run().toEntry(StoredPaymentsEntry.GET_ENTRY_MAPPER)
      }.take(1)
    )
      .doFinally { disposables.remove(entryDisposables) }
      .subscribeOn(fileScheduler)
  }

  fun oldestEntry(): Observable<Optional<StoredPaymentsEntry>> {
    return oldestEntry
  }

  fun allDistinctEntriesAsStream(): Observable<StoredPaymentsEntry> {
    return allDistinctEntries
  }

  override fun insert(entry: StoredPaymentsEntry): Single<Boolean> {
    // Binds the three columns into the shared statement and runs it on the file scheduler;
    // executeInsert returns the new row id, or -1 when no row was written, so the Single emits
    // false in that case.
    return Single.fromCallable<Boolean> {
      try {
        insert.bind(entry.entry_id(), entry.timestamp_ms(), entry.data())
        val id = db.executeInsert(insert.table, insert)
        id >= 0
      } catch (e: SQLiteException) {
        // Rethrown unchecked with the entry's own log text, so the Single fails with a message
        // naming the entry.
        throw RuntimeException(entry.logAs("Unable to insert entry"), e)
      }
    }.subscribeOn(fileScheduler)
  }

  fun allDistinctEntryIds(): Observable<List<String>> {
    return allDistinctEntryIds
  }

  fun allEntriesAsStream(): Observable<StoredPaymentsEntry> {
    return allEntries
  }

  override fun deleteFirstEntry(): Single<Int> {
    return db.delete(deleteFirst)
      .subscribeOn(fileScheduler)
  }

  override fun deleteAllEntries(): Single<Int> {
    return db.delete(deleteAll)
      .subscribeOn(fileScheduler)
  }

  override fun close(): Completable {
    // Clearing first stops the query streams before the database closes; clear, unlike dispose,
    // leaves the container usable for later additions.
    disposables.clear()
    return db.closeReactive()
      .subscribeOn(fileScheduler)
  }

  /**
   * The list is built from the distinct count and the distinct-entry stream, not from
   * allEntriesAsStream.
   */
  override fun allEntries(): Observable<List<StoredPaymentsEntry>> {
    return allEntriesAsList(distinctCount, allDistinctEntries)
  }

  companion object {
    /**
     * Create a [StoredPaymentsSqliteStore] and start loading its queries.
     *
     * @param fileScheduler Scheduler for file I/O.
     */
    @JvmStatic
    fun create(
      context: Application,
      @UserDirectory userDir: File,
      @FileThread fileScheduler: Scheduler
    ): StoredPaymentsSqliteStore {
      // A default SqlBrite instance, so callers of create need not supply one.
      val sb = SqlBrite.Builder().build()
      val store = StoredPaymentsSqliteStore(context, userDir, sb, fileScheduler)
      // Must run after construction so the streams exist; from here count, distinctCount,
      // firstEntry, oldestEntry and allDistinctEntryIds stay subscribed until close.
      store.preload()
      return store
    }
  }

  /** Keeps the query streams subscribed so their results are loaded up front. */
  private fun preload() {
    disposables.add(count.subscribe())
    disposables.add(distinctCount.subscribe())
    disposables.add(firstEntry.subscribe())
    disposables.add(oldestEntry.subscribe())
    disposables.add(allDistinctEntryIds.subscribe())
  }

  private class DatabaseCallback : SupportSQLiteOpenHelper.Callback(DATABASE_VERSION) {
    override fun onCreate(db: SupportSQLiteDatabase) {
      // entry_id is not unique, so one payment id can occupy several rows, which is why the
      // distinct count and distinct entry queries exist; _id aliases ROWID, giving the row id that
      // insert checks.
      db.execSQL(
        "CREATE TABLE stored_payments (\n  -- Alias for ROWID.\n  _id INTEGER PRIMARY KEY,\n\n  -- Identifier associated with the stored payment represented by this entry. Possibly non-unique.\n  entry_id TEXT NOT NULL,\n\n  -- Timestamp of the stored payment, in milliseconds since epoch.\n  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n\n  -- Binary representation of the stored payment.\n  data BLOB NOT NULL\n)"
      )
    }

    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Any version change makes opening the database fail, since no migration path exists.
      throw UnsupportedOperationException()
    }
  }
}
