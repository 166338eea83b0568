/*
 * Keeps store-and-forward entries in a SQLite table in the user directory and exposes them as
 * RxJava streams and single-shot operations. The constructor opens the database through SqlBrite,
 * builds query streams for the total count, the ripened count, and the first, oldest and all
 * entries, and compiles the insert and delete statements against the writable database. Reads and
 * writes are subscribed on the injected main scheduler. The companion create() builds the store
 * and then calls preload(). preload() subscribes to four of the streams and keeps those
 * subscriptions in disposables until close() clears them and closes the database.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.SQLException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.squareup.queue.sqlite.StoreAndForwardEntry.Companion.ALL_ENTRIES_MAPPER
import com.squareup.queue.sqlite.StoreAndForwardEntry.Companion.COUNT_MAPPER
import com.squareup.queue.sqlite.StoreAndForwardEntry.Companion.FACTORY
import com.squareup.queue.sqlite.StoreAndForwardEntry.Companion.FIRST_ENTRY_MAPPER
import com.squareup.queue.sqlite.StoreAndForwardEntry.Companion.GET_ENTRY_MAPPER
import com.squareup.queue.sqlite.StoreAndForwardEntry.Companion.OLDEST_ENTRY_MAPPER
import com.squareup.queue.sqlite.StoreAndForwardEntry.Companion.RIPENED_COUNT_MAPPER
import com.squareup.queue.sqlite.StoreAndForwardModel.DeleteAllEntries
import com.squareup.queue.sqlite.StoreAndForwardModel.DeleteFirstEntry
import com.squareup.queue.sqlite.StoreAndForwardModel.InsertEntry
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

/**
 * DatabaseCallback receives this version, and its onUpgrade always throws. Opening an existing
 * version 1 file with a higher number would therefore fail.
 */
private const val DATABASE_VERSION = 1

/**
 * The file is created inside userDir, and the bare name is also reported as
 * databaseNameForLogging.
 */
private const val STORE_AND_FORWARD_DATABASE_NAME = "real-store-and-forward.db"

class StoreAndForwardSqliteStore(
  context: Application,
  clock: Clock,
  @UserDirectory userDir: File,
  sqlBrite: SqlBrite,
  @LegacyMainScheduler private val mainScheduler: Scheduler
) : SqliteQueueStore<StoreAndForwardEntry> {

  /**
   * Holds the preload subscriptions, whatever the query helpers register, and one nested group per
   * fetchEntry call. close() clears it before closing the database.
   */
  val disposables = CompositeDisposable()
  private val db: BriteDatabase

  /** Emits the count of all entries. */
  private val count: Observable<Int>

  /**
   * Emits the count of entries older than [QueueStores.RIPENED_PAYMENT_MINIMUM_MS].
   */
  private val ripenedCount: Observable<Int>

  /**
   * Emits the first entry. Emits empty if there are no entries.
   */
  private val firstEntry: Observable<Optional<StoreAndForwardEntry>>

  /**
   * Emits the oldest entry. Emits empty if there are no entries.
   */
  private val oldestEntry: Observable<Optional<StoreAndForwardEntry>>

  /**
   * Emits the entries of the table.
   */
  private val allEntries: Observable<StoreAndForwardEntry>

  /**
   * Compiled once in init against the writable database. The insert statement is rebound on every
   * insert() call, so its bindings are shared between calls.
   */
  private val insert: InsertEntry
  private val deleteFirst: DeleteFirstEntry
  private val deleteAll: DeleteAllEntries

  override val databaseNameForLogging: String

  init {
    val storeAndForwardPath = File(userDir, STORE_AND_FORWARD_DATABASE_NAME).path
    val configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(storeAndForwardPath)
        .callback(DatabaseCallback())
        .build()

    val helper = FrameworkSQLiteOpenHelperFactory().create(configuration)
    db = sqlBrite.wrapDatabaseHelper(helper, mainScheduler)

    // distinctUntilChanged suppresses repeats. For example, a table change that leaves the count
    // at 3 does not emit 3 a second time.
    count = db.queryResults(FACTORY.count(), 0, mainScheduler, disposables,
        "Unable to fetch count") { run().toCount(COUNT_MAPPER) }
        .distinctUntilChanged()
    ripenedCount = count.ripenedCount(mainScheduler, disposables,
        "Unable to fetch ripened count") {
      // The cutoff is built inside the block from the current clock, not once in init. With now at
      // 1,000,000 ms and a minimum of M, the cutoff passed in is 1,000,000 − M.
      val statement =
        FACTORY.ripenedCount(clock.currentTimeMillis - QueueStores.RIPENED_PAYMENT_MINIMUM_MS)
      db.createQuery(statement.tables, statement)
          .map { query: SqlBrite.Query ->
            query
                .run()
                .toCount(RIPENED_COUNT_MAPPER)
          }
    }
    firstEntry = db.queryOptionalResults(FACTORY.firstEntry(), mainScheduler,
        disposables, "Unable to fetch first entry") { run().toEntry(FIRST_ENTRY_MAPPER) }

    oldestEntry = db.queryOptionalResults(FACTORY.oldestEntry(), mainScheduler,
        disposables, "Unable to fetch oldest entry") { run().toEntry(OLDEST_ENTRY_MAPPER) }

    allEntries = db.allEntriesAsStream(
        FACTORY.allEntries(), ALL_ENTRIES_MAPPER, mainScheduler,
        "Unable to fetch all entries"
    )

    insert = InsertEntry(db.writableDatabase)
    deleteFirst = DeleteFirstEntry(db.writableDatabase)
    deleteAll = DeleteAllEntries(db.writableDatabase)
    databaseNameForLogging = STORE_AND_FORWARD_DATABASE_NAME
  }

  override fun count(): Observable<Int> {
    return count
  }

  fun ripenedCount(): Observable<Int> {
    return ripenedCount
  }

  override fun firstEntry(): Observable<Optional<StoreAndForwardEntry>> {
    return firstEntry
  }

  override fun fetchEntry(entryId: String): Single<Optional<StoreAndForwardEntry>> {
    // Each fetch gets its own composite nested in disposables, so finishing one fetch removes only
    // its own resources and leaves other fetches alone.
    val entryDisposables = CompositeDisposable()
    disposables.add(entryDisposables)
    val fetchEntryResult = db.queryOptionalResults(
        FACTORY.getEntry(entryId), mainScheduler,
        entryDisposables, "Unable to fetch entry with entryId: $entryId"
    ) { run().toEntry(GET_ENTRY_MAPPER) }
    // take(1) turns the live query into a single answer. doFinally removes the nested group on
    // success, error or disposal.
    return Single.fromObservable(fetchEntryResult.take(1))
        .doFinally { disposables.remove(entryDisposables) }
        .subscribeOn(mainScheduler)
  }

  override fun allEntries(): Observable<List<StoreAndForwardEntry>> {
    return allEntriesAsList(count, allEntries)
  }

  override fun insert(entry: StoreAndForwardEntry): Single<Boolean> {
    return Single
        .fromCallable {
          // Binding happens inside the callable, so it occurs when the Single is subscribed rather
          // than when insert() is called.
          insert.bind(entry.entry_id(), entry.timestamp_ms(), entry.data())

          try {
            // executeInsert returns the new row id. Because _id aliases ROWID, any id of 0 or more
            // counts as a successful write.
            return@fromCallable db.executeInsert(insert.table, insert) >= 0
          } catch (e: SQLException) {
            // Constraint failures, such as a negative timestamp rejected by the table's CHECK,
            // arrive here. They are rethrown with the entry id and timestamp attached.
            throw RuntimeException(failedInsertMessage(entry), e)
          }
        }
        .subscribeOn(mainScheduler)
  }

  override fun deleteFirstEntry(): Single<Int> {
    return db.delete(deleteFirst)
        .subscribeOn(mainScheduler)
  }

  override fun deleteAllEntries(): Single<Int> {
    return db.delete(deleteAll)
        .subscribeOn(mainScheduler)
  }

  override fun close(): Completable {
    // Subscriptions are disposed before the database is closed, so none keep querying a closing
    // database.
    disposables.clear()
    return db.closeReactive()
        .subscribeOn(mainScheduler)
  }

  /**
   * Only callable from create(), after every field has been assigned in init.
   */
  private fun preload() {
    disposables.add(count.subscribe())
    disposables.add(ripenedCount.subscribe())
    disposables.add(firstEntry.subscribe())
    disposables.add(oldestEntry.subscribe())
  }

  private fun failedInsertMessage(entry: StoreAndForwardEntry): String {
    // A blank id is reported as "none". For example, an id of "  " yields "id none".
    val debugString = entry.entry_id().takeUnless(String::isBlank) ?: "none"
    return "Unable to insert entry: id $debugString, timestamp ${entry.timestamp_ms()}"
  }

  private class DatabaseCallback : SupportSQLiteOpenHelper.Callback(DATABASE_VERSION) {
    /**
     * Runs only when the database file does not exist yet. It creates the single table that all
     * queries and statements use.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
      db.execSQL(
          "CREATE TABLE store_and_forward (\n" +
              "  -- Alias for ROWID.\n" +
              "  _id INTEGER PRIMARY KEY,\n" +
              "\n" +
              "  -- Identifier associated with the store and forward task represented by this entry.\n" +
              "  entry_id TEXT NOT NULL,\n" +
              "\n" +
              "  -- Timestamp of the store and forward task, in milliseconds since epoch.\n" +
              "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n" +
              "\n" +
              "  -- Binary representation of the store and forward task.\n" +
              "  data BLOB NOT NULL\n" +
              ")"
      )
    }

    override fun onUpgrade(
      db: SupportSQLiteDatabase,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Any version change is refused, so the schema stays fixed at DATABASE_VERSION.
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
    ): StoreAndForwardSqliteStore {
      val sqlBrite = SqlBrite.Builder().build()
      val instance = StoreAndForwardSqliteStore(
          context, clock, userDir, sqlBrite,
          mainScheduler
      )
      // Preloading after construction starts the count and entry queries before any caller
      // subscribes.
      instance.preload()
      return instance
    }
  }
}
