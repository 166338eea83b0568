/*
 * Keeps queued local payment entries in a per-user SQLite file and exposes them through RxJava
 * streams. The constructor opens the database through sqlbrite on the main scheduler and builds
 * the count, ripened count, first entry and all-entries observables once, so every getter call
 * returns the same instance. Writes use prepared statements compiled against the writable database
 * and run on the main scheduler. Subscriptions made by the query helpers, by preload and by each
 * fetch are tracked in one composite, which close clears before closing the database.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.sqlite.SQLiteException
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
import shadow.com.squareup.sqlbrite3.BriteDatabase
import shadow.com.squareup.sqlbrite3.SqlBrite

class LocalPaymentSqliteStore(
  context: Application,
  clock: Clock,
  @UserDirectory userDir: File,
  sqlBrite: SqlBrite,
  @param:LegacyMainScheduler private val mainScheduler: Scheduler
) : SqliteQueueStore<LocalPaymentEntry> {
  /**
   * Shared by the query helpers, preload and each fetchEntry call; close clears it, which ends
   * every tracked subscription but leaves the composite usable.
   */
  val disposables = CompositeDisposable()

  private val db: BriteDatabase
  private val count: Observable<Int>
  private val ripenedCount: Observable<Int>
  private val firstEntry: Observable<Optional<LocalPaymentEntry>>
  private val allEntries: Observable<LocalPaymentEntry>
  private val insert: LocalPaymentModel.InsertEntry
  private val deleteFirst: LocalPaymentModel.DeleteFirstEntry
  private val deleteAll: LocalPaymentModel.DeleteAllEntries

  init {
    val config = SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(File(userDir, "local-payment-tasks.db").path)
        .callback(DatabaseCallback())
        .build()
    val helper = FrameworkSQLiteOpenHelperFactory().create(config)
    db = sqlBrite.wrapDatabaseHelper(helper, mainScheduler)

    // distinctUntilChanged drops repeated values, so a table count going 3, 3, 4 reaches
    // subscribers as 3, 4.
    count = db.queryResults(LocalPaymentEntry.FACTORY.count(), 0, mainScheduler, disposables,
        "Unable to fetch count") { run().toCount(LocalPaymentEntry.COUNT_MAPPER) }
        .distinctUntilChanged()

    ripenedCount = count.ripenedCount(mainScheduler, disposables,
      "Unable to fetch ripened local payments count") {
      // Only payments older than two seconds are counted as ripened.
      val query = LocalPaymentEntry.FACTORY.ripenedCount(clock.currentTimeMillis - 2 * 1000)
      // The cutoff is taken inside the lambda, so it reflects the clock when the query is built:
      // at 10000 ms the query uses 8000.
      db.createQuery(query.tables, query)
        .map { it.run().toCount(LocalPaymentEntry.RIPENED_LOCAL_PAYMENTS_COUNT_MAPPER) }
    }

    firstEntry = db.queryOptionalResults(LocalPaymentEntry.FACTORY.firstEntry(), mainScheduler,
        disposables, "Unable to fetch first entry") { run().toEntry(LocalPaymentEntry.FIRST_ENTRY_MAPPER) }

    allEntries = db.allEntriesAsStream(LocalPaymentEntry.FACTORY.allEntries(),
        LocalPaymentEntry.ALL_ENTRIES_MAPPER, mainScheduler,
        "Unable to fetch all local payment task entries")

    // Reading writableDatabase opens the file, which runs DatabaseCallback.onCreate when the file
    // is new, so the table exists before the statements are compiled.
    insert = LocalPaymentModel.InsertEntry(db.writableDatabase)

    deleteFirst = LocalPaymentModel.DeleteFirstEntry(db.writableDatabase)
    deleteAll = LocalPaymentModel.DeleteAllEntries(db.writableDatabase)
  }

  /**
   * Matches the file name passed to the open helper above.
   */
  override val databaseNameForLogging: String = "local-payment-tasks.db"

  override fun count(): Observable<Int> {
    return count
  }

  fun ripenedCount(): Observable<Int> {
    return ripenedCount
  }

  override fun firstEntry(): Observable<Optional<LocalPaymentEntry>> {
    return firstEntry
  }

  override fun fetchEntry(entryId: String): Single<Optional<LocalPaymentEntry>> {
    // Each fetch gets its own composite, nested in the store's, so close also ends a fetch still
    // in flight.
    val entryDisposables = CompositeDisposable()
    disposables.add(entryDisposables)
    return Single.fromObservable(db.queryOptionalResults(
        LocalPaymentEntry.FACTORY.getEntry(entryId),
        mainScheduler,
        entryDisposables,
        "Unable to fetch entry with entryId: $entryId") {
      run().toEntry(LocalPaymentEntry.GET_ENTRY_MAPPER)
    }.take(1))
        .doFinally { disposables.remove(entryDisposables) }
        .subscribeOn(mainScheduler)
  }

  /**
   * Unlike the other getters, this builds a new observable on each call from the shared count and
   * entry stream.
   */
  override fun allEntries(): Observable<List<LocalPaymentEntry>> {
    return allEntriesAsList(count, allLocalPaymentEntriesAsStream())
  }

  fun allLocalPaymentEntriesAsStream(): Observable<LocalPaymentEntry> {
    return allEntries
  }

  override fun insert(entry: LocalPaymentEntry): Single<Boolean> {
    return Single.fromCallable {
      // The one insert statement is reused, so it is bound again with this entry's values on every
      // call.
      insert.bind(entry.entry_id(), entry.timestamp_ms(), entry.data())
      try {
        // executeInsert returns the new row id or -1, so true means a row was written.
        db.executeInsert(insert.table, insert) >= 0
      } catch (e: SQLiteException) {
        // Wrapping keeps the SQLite cause while naming the entry in the Single's error.
        throw RuntimeException(failedInsertMessage(entry), e)
      }
    }
        .subscribeOn(mainScheduler)
  }

  private fun failedInsertMessage(entry: LocalPaymentEntry): String {
    // A blank id is shown as "none", so "  " appears as "id none".
    val entryId = entry.entry_id().ifBlank { "none" }
    return "Unable to insert entry: id $entryId, timestamp ${entry.timestamp_ms()}"
  }

  override fun deleteFirstEntry(): Single<Int> {
    return db.delete(deleteFirst).subscribeOn(mainScheduler)
  }

  override fun deleteAllEntries(): Single<Int> {
    return db.delete(deleteAll).subscribeOn(mainScheduler)
  }

  override fun close(): Completable {
    disposables.clear()

    return db.closeReactive().subscribeOn(mainScheduler)
  }

  /**
   * Subscribes once to the three live queries so they run before any caller asks; only create
   * calls this.
   */
  private fun preload() {
    disposables.add(count.subscribe())
    disposables.add(ripenedCount.subscribe())
    disposables.add(firstEntry.subscribe())
  }

  /**
   * Schema version 1; opening a file whose stored version is older fails, because onUpgrade
   * throws.
   */
  private class DatabaseCallback : SupportSQLiteOpenHelper.Callback(1) {
    override fun onCreate(db: SupportSQLiteDatabase) {
      db.execSQL("CREATE TABLE local_payments_tasks (\n"
          + "  -- Alias for ROWID.\n"
          + "  _id INTEGER PRIMARY KEY,\n"
          + "\n"
          + "  /*\n"
          + "   * Identifier associated with the local_payments_tasks represented by this entry.\n"
          + "   */\n"
          + "  entry_id TEXT NOT NULL,\n"
          + "\n"
          + "  -- Timestamp of the local_payments_tasks, in milliseconds since epoch.\n"
          + "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n"
          + "\n"
          + "  -- Binary representation of the local_payments_tasks.\n"
          + "  data BLOB NOT NULL\n"
          + ")")
    }

    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      throw UnsupportedOperationException()
    }
  }

  companion object {
    @JvmStatic
    fun create(
      context: Application,
      clock: Clock,
      @UserDirectory userDir: File,
      @LegacyMainScheduler mainScheduler: Scheduler
    ): LocalPaymentSqliteStore {
      val sqlBrite = SqlBrite.Builder().build()
      val store = LocalPaymentSqliteStore(
          context,
          clock,
          userDir,
          sqlBrite,
          mainScheduler)
      // Building the store through the constructor directly skips this preload.
      store.preload()
      return store
    }
  }
}
