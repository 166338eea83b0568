package com.squareup.queue.sqlite

import android.app.Application
import com.squareup.queue.StoreAndForwardPaymentTaskConverter
import com.squareup.thread.FileThread
import io.reactivex.Scheduler
import java.io.File
import javax.inject.Inject

/**
 * Makes the SQLite queue of a user's stored payments, in the directory of its queue file; its
 * queries run on the file thread.
 */
class SqliteStoredPaymentsQueueCreator @Inject constructor(
  private val context: Application,
  @FileThread private val fileScheduler: Scheduler,
  private val converter: StoreAndForwardPaymentTaskConverter
) {
  fun create(queueFile: File): StoredPaymentsSqliteQueue {
    val userDirectory = requireNotNull(queueFile.parentFile) { "Parent directory of $queueFile" }
    userDirectory.mkdirs()
    return StoredPaymentsSqliteQueue(
        StoredPaymentsSqliteStore.create(context, userDirectory, fileScheduler), converter
    )
  }
}
