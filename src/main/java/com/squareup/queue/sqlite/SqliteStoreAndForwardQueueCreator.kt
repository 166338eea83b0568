/*
 * Opens the store-and-forward task queue kept beside a queue file. create builds the SQLite store
 * in the file's parent directory and wraps it in RealSqliteQueue and DelegatingSqliteQueue. The
 * inner Converter turns each RetrofitTask into a row and back, using the injected task converter
 * for the bytes.
 */
package com.squareup.queue.sqlite

import android.app.Application
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue
import com.squareup.queue.sqlite.shared.RealSqliteQueue
import com.squareup.queue.sqlite.shared.SqliteQueueConverter
import com.squareup.thread.LegacyMainScheduler
import com.squareup.util.Clock
import io.reactivex.Scheduler
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import javax.inject.Inject
import shadow.com.squareup.tape.FileObjectQueue

/**
 * Makes the SQLite queue of store and forward tasks kept in the directory of a queue file: tasks
 * are written by [taskConverter], stamped with the time they were added.
 */
class SqliteStoreAndForwardQueueCreator @Inject constructor(
  private val context: Application,
  private val clock: Clock,
  @LegacyMainScheduler private val mainScheduler: Scheduler,
  private val taskConverter: FileObjectQueue.Converter<RetrofitTask<*>>
) {
  fun create(queueFile: File): DelegatingSqliteQueue<RetrofitTask<*>> {
    // A path with no parent, such as File("tasks.db"), fails here with IllegalArgumentException.
    val directory = requireNotNull(queueFile.parentFile) { "Parent directory of $queueFile" }
    val store = StoreAndForwardSqliteStore.create(context, clock, directory, mainScheduler)
    return DelegatingSqliteQueue(RealSqliteQueue(store, Converter()))
  }

  /**
   * Inner, so it reads the outer class's taskConverter and clock.
   */
  private inner class Converter : SqliteQueueConverter<StoreAndForwardEntry, RetrofitTask<*>> {
    override fun toStoreEntry(entry: RetrofitTask<*>): StoreAndForwardEntry {
      val bytes = ByteArrayOutputStream()
      // An IOException from toStream is not caught here and reaches the caller.
      taskConverter.toStream(entry, bytes)
      // The row gets no id, and the clock's time when the row is made rather than when the task
      // was built.
      return StoreAndForwardEntry.newStoreAndForwardEntry(
          null, clock.currentTimeMillis, bytes.toByteArray()
      )
    }

    override fun toQueueEntry(storeEntry: StoreAndForwardEntry): RetrofitTask<*> = try {
      taskConverter.from(storeEntry.data())
    } catch (e: IOException) {
      throw RuntimeException(storeEntry.logAs("Unable to convert entry to task"), e)
    }

    override fun toQueueEntries(storeEntries: List<StoreAndForwardEntry>): List<RetrofitTask<*>> =
      storeEntries.map(::toQueueEntry)
  }
}
