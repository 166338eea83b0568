package com.squareup.queue.redundant

import com.squareup.queue.CorruptQueueHelper
import com.squareup.queue.StoreAndForwardPaymentTaskConverter
import com.squareup.queue.StoredPaymentsQueue
import com.squareup.queue.retrofit.QueueCache
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueCreator
import com.squareup.thread.FileThread
import com.squareup.thread.enforcer.ThreadEnforcer
import java.io.File
import javax.inject.Inject
import shadow.com.squareup.tape.FileObjectQueue

/**
 * Opens the [RedundantStoredPaymentsQueue] of a user's stored payments file: the tape queue in the
 * file (replaced by an empty one when the file is corrupt) and its SQLite mirror beside it.
 */
class RedundantStoredPaymentsQueueFactory @Inject constructor(
  private val sqliteStoredPaymentsQueueCreator: SqliteStoredPaymentsQueueCreator,
  @FileThread private val fileThreadEnforcer: ThreadEnforcer,
  private val converter: StoreAndForwardPaymentTaskConverter,
  private val corruptQueueHelper: CorruptQueueHelper
) : QueueCache.QueueFactory<StoredPaymentsQueue> {
  override fun open(file: File): StoredPaymentsQueue {
    file.parentFile?.mkdirs()
    val tapeQueue = corruptQueueHelper.openOrReplace(file) { FileObjectQueue(it, converter) }
    return RedundantStoredPaymentsQueue(
        tapeQueue, sqliteStoredPaymentsQueueCreator.create(file), fileThreadEnforcer
    )
  }
}
