/*
 * Hands out the retrofit queue for store-and-forward tasks kept across logins, stored in a single
 * file named logged-out-queue in the data directory. Two lazily built QueueCache instances, one
 * over a tape-backed factory and one over a SQLite factory, both open that same file. get() picks
 * the SQLite queue only when the feature flag is on and the tape queue is empty; otherwise it
 * returns the tape queue. The tape queue carries a listener that starts the queue service whenever
 * a task is added after the queue has been opened.
 */
package com.squareup.queue

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.queue.retrofit.QueueCache
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.PREFER_SQLITE_STORE_AND_FORWARD_QUEUE
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Data
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import shadow.com.squareup.tape.ObjectQueue

/**
 * An app-scoped service to provide a reference to store and forward tasks added before
 * an employee logs in.
 */
@SingleIn(AppScope::class)
open class CrossSessionStoreAndForwardTasksQueueProvider @Inject constructor(
  @param:Data private val dataDirectory: File,
  @param:Main private val mainThreadEnforcer: ThreadEnforcer,
  private val features: Features,
  private val loggedOutRetrofitQueueFactory: LoggedOutRetrofitQueueFactory,
  private val queueServiceStarter: QueueServiceStarter,
  private val loggedOutSqliteStoreAndForwardQueueFactory: LoggedOutSqliteStoreAndForwardQueueFactory
) {
  private val crossSessionStoreAndForwardQueueFile by lazy { File(dataDirectory, "logged-out-queue") }
  private val tapeBackedRetrofitQueueCache
    by lazy { QueueCache(loggedOutRetrofitQueueFactory, mainThreadEnforcer) }
  private val sqliteRetrofitQueueCache
    by lazy { QueueCache(loggedOutSqliteStoreAndForwardQueueFactory, mainThreadEnforcer) }

  /**
   * Returns the appropriate crosssession store and forward queue depending on the features.
   */
  fun get(): RetrofitQueue {
    // Checking size() builds the tape queue even when SQLite is preferred, and any task still in
    // the tape file keeps get() on the tape queue until it drains; for example a size of 2 returns
    // the tape queue despite the flag.
    return if (features.isEnabled(PREFER_SQLITE_STORE_AND_FORWARD_QUEUE) &&
        tapeBackedStoreAndForwardQueue.size() == 0) {
      return sqliteRetrofitQueueCache.getOrOpen(crossSessionStoreAndForwardQueueFile)
    } else {
      return tapeBackedStoreAndForwardQueue
    }
  }

  private val tapeBackedStoreAndForwardQueue by lazy {
    tapeBackedRetrofitQueueCache.getOrOpen(crossSessionStoreAndForwardQueueFile).apply {
      // setListener fires onAdd for every task already in the queue; only newly added tasks
      // should start the queue service.
      val restoring = AtomicBoolean(true)
      setListener(object : ObjectQueue.Listener<RetrofitTask<*>> {
        override fun onAdd(
          queue: ObjectQueue<RetrofitTask<*>>,
          entry: RetrofitTask<*>
        ) {
          if (!restoring.get()) {
            queueServiceStarter.start("Task added to logged out queue")
          }
        }

        override fun onRemove(queue: ObjectQueue<RetrofitTask<*>>) = Unit
      })
      // Cleared only after setListener returns, so from here on each onAdd starts the queue
      // service.
      restoring.set(false)
    }
  }
}
