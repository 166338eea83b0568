/*
 * Checks that a task added to the SQLite-backed task queue is still there after the queue is
 * closed and reopened, runs exactly once, and is gone for good once it is removed. Each call to
 * open() builds a new store, converter, queue and injector, all over the same temporary folder.
 * Between opens, the database on disk is the only shared queue state. The test's server, starter,
 * clock and analytics are shared too. Store writes happen on a background scheduler, so the test
 * polls the size instead of reading it right away.
 */
package com.squareup.queue.sqlite

import com.squareup.RegisterGsonProvider
import com.squareup.analytics.Analytics
import com.squareup.queue.QueueGsonConverter
import com.squareup.queue.QueueServiceStarter
import com.squareup.queue.Retrofit2Task
import com.squareup.queue.RetrofitTaskInjector
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue
import com.squareup.queue.sqlite.shared.RealSqliteQueue
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import com.squareup.util.Clock
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.com.squareup.tape.FileObjectQueue
import shadow.mortar.MortarScope

@RunWith(RobolectricTestRunner::class)
class SqliteRetrofitQueueTest {
  /**
   * Its root is the database directory. Every open() in a test uses the same root, which is how a
   * reopened queue sees rows written before.
   */
  @get:Rule val folder = TemporaryFolder()

  class Server {
    // Notes in the order their tasks ran. The final assertion expects a single entry, which shows
    // the task ran once.
    val received = mutableListOf<String>()
  }

  class SendNote(val note: String) : Retrofit2Task<SimpleResponse, Server>() {
    /**
     * Transient fields are left out of Gson output, so this is never stored with the task.
     * injectTask must set it before receivedResponse runs, or the lateinit read throws.
     */
    @Transient lateinit var server: Server

    /**
     * fromCallable defers the append until the Single is subscribed, so building the Single
     * records nothing.
     */
    override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
      Single.fromCallable {
        server.received += note
        ReceivedResponse.Okay.Accepted(SimpleResponse(true))
      }

    override fun injectTask(component: Server, scope: MortarScope) {
      // The trampoline scheduler runs work at once on the current thread.
      mainScheduler = Schedulers.trampoline()
      server = component
    }

    override fun secureCopyWithoutPIIForLogs(): Any = note
  }

  private val server = Server()
  /**
   * A single background thread runs store queries in order, off the test thread.
   */
  private val storeScheduler = Schedulers.single()
  /**
   * Reasons passed to start(). One add before the first close should give exactly one entry.
   */
  private val starts = mutableListOf<String>()
  private val starter = object : QueueServiceStarter {
    override fun start(reason: String) {
      starts += reason
    }

    override fun isPaused() = false
  }
  /**
   * Every reading is a fixed 10 seconds (10_000 ms, 10_000_000_000 ns), so any time the store
   * records is the same on every run.
   */
  private val clock = object : Clock {
    override fun getCurrentTimeMillis() = 10_000L
    override fun getElapsedRealtime() = 10_000L
    override fun getElapsedRealtimeNanos() = 10_000_000_000L
    override fun getUptimeMillis() = 10_000L
  }
  /**
   * Every analytics call is answered with null.
   */
  private val analytics = Proxy.newProxyInstance(
      Analytics::class.java.classLoader, arrayOf(Analytics::class.java)
  ) { _, _, _ -> null } as Analytics

  /** The tasks queue of a user, opened from its database as the tasks queue module does. */
  @Suppress("UNCHECKED_CAST")
  private fun open(): SqliteRetrofitQueue {
    // The store's scheduler runs its queries off the calling thread, as the main thread does for it
    // in the app.
    val store = TasksSqliteStore.create(
        RuntimeEnvironment.getApplication(), clock, folder.root, storeScheduler
    )
    val converter = QueueGsonConverter<RetrofitTask<*>>(RegisterGsonProvider.gson())
        as FileObjectQueue.Converter<RetrofitTask<*>>
    // Layers from the inside out: store, TasksConverter around the Gson converter,
    // RealSqliteQueue, then DelegatingSqliteQueue.
    val sqliteQueue = DelegatingSqliteQueue(RealSqliteQueue(store, TasksConverter(converter as
        FileObjectQueue.Converter<RetrofitTask<*>>) as
        com.squareup.queue.sqlite.shared.SqliteQueueConverter<TasksEntry, RetrofitTask<*>>))
    // The injector holds the test's server, which is the component injectTask receives.
    return SqliteRetrofitQueue(sqliteQueue, RetrofitTaskInjector(server, MortarScope.buildRootScope()
        .build("tasks")) as shadow.com.squareup.tape.TaskInjector<RetrofitTask<*>>, starter,
        analytics)
  }

  /**
   * Polls every 10 ms with no limit of its own. The test's 60 second timeout is what ends a hang.
   */
  private fun SqliteRetrofitQueue.awaitSize(size: Int) {
    while (size() != size) Thread.sleep(10)
  }

  @Test(timeout = 60_000) fun aTaskAddedToTheSqliteQueueSurvivesAReopenAndIsSentOnce() {
    open().apply {
      add(SendNote("email receipt"))
      // The row is written on the store's thread; the queue service is started once it is.
      awaitSize(1)
      close()
    }
    assertEquals(1, starts.size)

    val reopened = open()
    reopened.awaitSize(1)
    // The head is read without removing it. The !! fails here if the row did not survive the
    // reopen.
    val task = reopened.peek()!!
    task.execute(object : SquareCallback<SimpleResponse>() {
      // Removal happens only in the success callback. Any error path leaves the task queued and
      // awaitSize(0) hangs.
      override fun call(response: SimpleResponse) = reopened.remove()
      override fun clientError(response: SimpleResponse?, statusCode: Int) = Unit
      override fun serverError(statusCode: Int) = Unit
      override fun networkError() = Unit
      override fun sessionExpired() = Unit
    })
    reopened.awaitSize(0)
    reopened.close()

    assertEquals(listOf("email receipt"), server.received)
    // A third open checks that the removal reached the database, not just the closed queue's
    // memory.
    val again = open()
    assertNull(again.peek())
    assertEquals(0, again.size())
  }
}
