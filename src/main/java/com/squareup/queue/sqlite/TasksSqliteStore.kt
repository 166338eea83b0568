/*
 * Keeps task entries in one SQLite table in the user directory and exposes them as RxJava streams
 * and single-shot operations. The constructor opens the database through SqlBrite, then builds
 * reusable observables for the counts, the first entry and the entry streams, plus prepared insert
 * and delete statements on the writable database. Query subscriptions share the `disposables`
 * container, which close() clears before closing the database. One-off reads and writes are
 * subscribed on the scheduler passed in. The companion create() builds an instance and subscribes
 * the main streams at once.
 */
package com.squareup.queue.sqlite

import android.app.Application
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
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
 * A store for tasks, backed by the `tasks.db` SQLite database.
 */
@SingleIn(LoggedInScope::class)
class TasksSqliteStore constructor(
  context: Application,
  clock: Clock,
  @UserDirectory userDir: File,
  sqlBrite: SqlBrite,
  @LegacyMainScheduler private val mainScheduler: Scheduler
) : SqliteQueueStore<TasksEntry> {
  /**
   * Passed to the query helpers, filled by preload() and given each fetchEntry() call's own
   * container, so clearing it in close() ends all of them.
   */
  val disposables = CompositeDisposable()
  private val db: BriteDatabase
  private val count: Observable<Int>
  private val localPaymentsCount: Observable<Int>
  private val ripenedLocalPaymentCount: Observable<Int>
  private val firstEntry: Observable<Optional<TasksEntry>>
  private val allLocalPaymentEntries: Observable<TasksEntry>
  private val allEntries: Observable<TasksEntry>
  private val insert: TasksModel.InsertEntry
  private val deleteFirst: TasksModel.DeleteFirstEntry
  private val deleteAll: TasksModel.DeleteAllEntries
  override val databaseNameForLogging = "tasks.db"

  init {
    db =
      sqlBrite.wrapDatabaseHelper(
        FrameworkSQLiteOpenHelperFactory().create(
          SupportSQLiteOpenHelper.Configuration.builder(context)
              .name(userDir.resolve("tasks.db").path)
              .callback(object : SupportSQLiteOpenHelper.Callback(/* version */ 1) {
                // Runs only when the file has no table yet. The CHECK constraints reject a
                // negative timestamp or a flag other than 0 or 1, so such an insert fails with an
                // SQLiteException, which insert() wraps.
                override fun onCreate(db: SupportSQLiteDatabase) {
                  db.execSQL(
                    """
                    |CREATE TABLE tasks (
                    |  -- Alias for ROWID.
                    |  _id INTEGER PRIMARY KEY,
                    |
                    |  /*
                    |   * Identifier associated with the task represented by this entry.
                    |   */
                    |  entry_id TEXT NOT NULL,
                    |
                    |  -- Timestamp of the task, in milliseconds since epoch.
                    |  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),
                    |
                    |  -- True (i.e., 1) if the task represents a local payment.
                    |  is_local_payment INTEGER NOT NULL CHECK (is_local_payment IN (0, 1)),
                    |
                    |  -- Binary representation of the task.
                    |  data BLOB NOT NULL
                    |)
                    """.trimMargin()
                  )
                }

                // The schema version is 1 and any upgrade throws, so raising the version without a
                // migration here makes opening the database fail.
                override fun onUpgrade(
                  db: SupportSQLiteDatabase,
                  oldVersion: Int,
                  newVersion: Int
                ) = throw UnsupportedOperationException()
              }).build()
        ),
        mainScheduler
      )

    // distinctUntilChanged drops repeats, so a table change that leaves 3 rows at 3 rows emits
    // nothing new.
    count = db.queryResults(
        statement = TasksEntry.FACTORY.count(),
        defaultValue = 0,
        scheduler = mainScheduler,
        disposables = disposables,
        errorMessage = "Unable to fetch count"
    ) {
      run().toCount(TasksEntry.COUNT_MAPPER)
    }.distinctUntilChanged()

    localPaymentsCount = db.queryResults(
        statement = TasksEntry.FACTORY.localPaymentsCount(),
        defaultValue = 0,
        scheduler = mainScheduler,
        disposables = disposables,
        errorMessage = "Unable to fetch local payments count"
    ) {
      run().toCount(TasksEntry.LOCAL_PAYMENTS_COUNT_MAPPER)
    }.distinctUntilChanged()

    // Built from the count stream. The cutoff is read from the clock inside the lambda on each
    // run, so with the clock at 10000 ms the query gets 8000 as its limit.
    ripenedLocalPaymentCount = count.ripenedCount(
        mainScheduler,
        disposables,
        "Unable to fetch ripened local payments count"
    ) {
      // Only local payments at least 2000 ms old count as ripened.
      val query = TasksEntry.FACTORY
          .ripenedLocalPaymentsCount(clock.currentTimeMillis - 2000)
      // Passing query.tables lets SqlBrite re-run this query whenever one of those tables changes.
      db.createQuery(query.tables, query)
          .map { it.run().toCount(TasksEntry.RIPENED_LOCAL_PAYMENTS_COUNT_MAPPER) }
    }

    firstEntry = db.queryOptionalResults(
        TasksEntry.FACTORY.firstEntry(),
        mainScheduler,
        disposables,
        "Unable to fetch first entry"
    ) {
      run().toEntry(TasksEntry.FIRST_ENTRY_MAPPER)
    }

    allLocalPaymentEntries = db.allEntriesAsStream(
        TasksEntry.FACTORY.allLocalPaymentEntries(),
        TasksEntry.ALL_LOCAL_PAYMENT_ENTRIES_MAPPER,
        mainScheduler,
        "Unable to fetch all local payment entries"
    )
    allEntries = db.allEntriesAsStream(
        TasksEntry.FACTORY.allEntries(),
        TasksEntry.ALL_ENTRIES_MAPPER,
        mainScheduler,
        "Unable to fetch all task entries"
    )

    // The statements are made once and reused; insert() binds fresh values before each run.
    insert = TasksModel.InsertEntry(db.writableDatabase)
    deleteFirst = TasksModel.DeleteFirstEntry(db.writableDatabase)
    deleteAll = TasksModel.DeleteAllEntries(db.writableDatabase)
  }

  override fun count(): Observable<Int> = count

  fun localPaymentsCount(): Observable<Int> = localPaymentsCount

  fun ripenedLocalPaymentsCount(): Observable<Int> = ripenedLocalPaymentCount

  override fun firstEntry(): Observable<Optional<TasksEntry>> = firstEntry

  /**
   * A separate container is tracked under `disposables` so close() also stops a pending lookup.
   * take(1) turns the live query into one emission, and doFinally drops the container once the
   * Single succeeds, fails or is disposed.
   */
  override fun fetchEntry(entryId: String): Single<Optional<TasksEntry>> {
    val entryDisposables = CompositeDisposable()
    disposables.add(entryDisposables)
    return Single.fromObservable(
        db.queryOptionalResults(
            TasksEntry.FACTORY.getEntry(entryId),
            mainScheduler,
            entryDisposables,
            "Unable to fetch entry with entryId: $entryId"
        ) {
          run().toEntry(TasksEntry.GET_ENTRY_MAPPER)
        }.take(1)
    )
        .doFinally { disposables.remove(entryDisposables) }
        .subscribeOn(mainScheduler)
  }

  fun allLocalPaymentEntriesAsStream(): Observable<TasksEntry> = allLocalPaymentEntries

  override fun allEntries(): Observable<List<TasksEntry>> {
    return allEntriesAsList(count, allEntries)
  }

  override fun insert(entry: TasksEntry): Single<Boolean> {
    return Single.fromCallable {
      insert.run {
        bind(
            entry.entry_id(),
            entry.timestamp_ms(),
            entry.is_local_payment(),
            entry.data()
        )
        try {
          // executeInsert returns the new row id, or -1 when no row was added, so the result is
          // true only on an actual insert.
          db.executeInsert(table, this) >= 0
        } catch (e: SQLiteException) {
          // The message names the id, timestamp and local-payment flag, but not the data blob.
          throw RuntimeException(entry.failedInsertMessage(), e)
        }
      }
    }
        .subscribeOn(mainScheduler)
  }

  override fun deleteFirstEntry(): Single<Int> = db.delete(deleteFirst).subscribeOn(mainScheduler)

  override fun deleteAllEntries(): Single<Int> = db.delete(deleteAll).subscribeOn(mainScheduler)

  /**
   * Subscriptions are cleared first so live queries stop before the database is closed.
   */
  override fun close(): Completable {
    disposables.clear()
    return db.closeReactive()
        .subscribeOn(mainScheduler)
  }

  private fun preload() {
    disposables.add(count.subscribe())
    disposables.add(localPaymentsCount.subscribe())
    disposables.add(ripenedLocalPaymentCount.subscribe())
    disposables.add(firstEntry.subscribe())
  }

  companion object {
    @JvmStatic fun create(
      context: Application,
      clock: Clock,
      @UserDirectory userDir: File,
      @LegacyMainScheduler mainScheduler: Scheduler
    ): TasksSqliteStore = TasksSqliteStore(
      context = context,
      clock = clock,
      userDir = userDir,
      sqlBrite = SqlBrite.Builder().build(),
      mainScheduler = mainScheduler
    ).apply {
      // Subscribing right away starts the counts and first-entry queries before any caller asks
      // for them.
      preload()
    }
  }
}

/**
 * A blank id is shown as "none", giving for example "Unable to insert entry: id none, timestamp
 * 42, isLocalPayment true".
 */
private fun TasksEntry.failedInsertMessage(): String {
  fun String.orIfBlank(fallback: String) = if (isBlank()) fallback else this
  return "Unable to insert ${entry_id().orIfBlank("none").let { "entry: id $it" }}, " +
      "timestamp ${timestamp_ms()}, " +
      "isLocalPayment ${isLocalPayment.toBoolean()}"
}
