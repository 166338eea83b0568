/*
 * Opens a logged-out queue backed by SQLite rather than tape. open() first runs the main-thread
 * check. It then has queueCreator build the store for the given file and wraps that store in a
 * SqliteRetrofitQueue, which gets the app-wide task injector, the service starter and analytics.
 * Finally it decorates the queue for usage logging. Every call to open() builds a new store and
 * queue for the file it is given.
 */
package com.squareup.queue

import com.squareup.analytics.Analytics
import com.squareup.queue.log.QueueUsageEvent.Companion.withSqliteQueue
import com.squareup.queue.retrofit.QueueCache
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.queue.sqlite.SqliteRetrofitQueue
import com.squareup.queue.sqlite.SqliteStoreAndForwardQueueCreator
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import java.io.File
import javax.inject.Inject
import shadow.com.squareup.tape.FileObjectQueue
import shadow.com.squareup.tape.TaskInjector

/**
 * Opens the SQLite queue of tasks kept while nobody is logged in, in the directory of the queue
 * file; its tasks are injected by the app-wide injector.
 */
class LoggedOutSqliteStoreAndForwardQueueFactory @Inject constructor(
  private val taskInjector: TaskInjector<RetrofitTask<*>>,
  @Suppress("unused") private val converter: FileObjectQueue.Converter<RetrofitTask<*>>,
  @Main private val mainThreadEnforcer: ThreadEnforcer,
  private val queueCreator: SqliteStoreAndForwardQueueCreator,
  private val queueServiceStarter: QueueServiceStarter,
  private val analytics: Analytics
) : QueueCache.QueueFactory<RetrofitQueue> {
  override fun open(file: File): RetrofitQueue {
    // The thread check runs before queueCreator touches the file, so no store is created on a
    // wrong thread.
    mainThreadEnforcer.confine()
    val queue = SqliteRetrofitQueue(
        queueCreator.create(file), taskInjector, queueServiceStarter, analytics
    )
    // The flag is true here and false in the tape factory. What it switches is decided inside
    // withSqliteQueue.
    return queue.withSqliteQueue(LoggedOutSqliteStoreAndForwardQueueFactory::class.java, analytics,
        true)
  }
}
