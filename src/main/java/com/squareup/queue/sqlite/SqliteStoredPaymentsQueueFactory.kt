package com.squareup.queue.sqlite

import com.squareup.queue.StoreAndForwardPaymentTaskConverter
import com.squareup.queue.StoredPaymentsQueue
import com.squareup.queue.retrofit.QueueCache
import com.squareup.thread.FileThread
import com.squareup.thread.enforcer.ThreadEnforcer
import java.io.File
import javax.inject.Inject

/**
 * Opens the [SqliteStoredPaymentsQueue] of a user's stored payments database file. The converter is
 * the one the creator's queue writes its entries with (as [SqliteRetrofitQueueFactory] takes its
 * task converter); the creator, shared with the redundant queue's mirror, holds it.
 */
class SqliteStoredPaymentsQueueFactory @Inject constructor(
  private val sqliteStoredPaymentsQueueCreator: SqliteStoredPaymentsQueueCreator,
  @FileThread private val fileThreadEnforcer: ThreadEnforcer,
  @Suppress("unused") converter: StoreAndForwardPaymentTaskConverter
) : QueueCache.QueueFactory<StoredPaymentsQueue> {
  override fun open(file: File): StoredPaymentsQueue =
    SqliteStoredPaymentsQueue(sqliteStoredPaymentsQueueCreator.create(file), fileThreadEnforcer)
}
