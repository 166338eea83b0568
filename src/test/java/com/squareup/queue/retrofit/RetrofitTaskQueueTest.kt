/*
 * Checks that a RetrofitTaskQueue backed by a Gson-converted FileObjectQueue keeps a task across a
 * close and reopen of its file. Running and removing the head task must leave the file empty. Each
 * opened queue gets a TaskInjector that sets the shared server and scope on the tasks it hands
 * out, since those fields are not stored. runHead removes the task only on a successful callback.
 */
package com.squareup.queue.retrofit

import com.squareup.RegisterGsonProvider
import com.squareup.queue.QueueGsonConverter
import com.squareup.queue.Retrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.SquareCallback
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import shadow.com.squareup.tape.FileObjectQueue
import shadow.com.squareup.tape.TaskInjector
import shadow.mortar.MortarScope

class RetrofitTaskQueueTest {
  @get:Rule val folder = TemporaryFolder()

  /** What the queue's tasks are injected with. */
  class Server {
    val received = mutableListOf<String>()
  }

  class SendNote(val note: String) : Retrofit2Task<SimpleResponse, Server>() {
    /**
     * Gson skips this transient field, so it is restored by injectTask whenever the task is read
     * back.
     */
    @Transient lateinit var server: Server

    override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
      Single.fromCallable {
        server.received += note
        ReceivedResponse.Okay.Accepted(SimpleResponse(true))
      }

    override fun injectTask(component: Server, scope: MortarScope) {
      mainScheduler = Schedulers.trampoline()
      server = component
    }

    override fun secureCopyWithoutPIIForLogs(): Any = note
  }

  private val server = Server()
  private val scope = MortarScope.buildRootScope().build("queue")

  /**
   * Opens a queue over the given file; opening the same file again stands for an app restart.
   */
  private fun open(file: File): RetrofitTaskQueue {
    val injector = TaskInjector<RetrofitTask<*>> { task ->
      @Suppress("UNCHECKED_CAST")
      (task as RetrofitTask<Server>).inject(server, scope)
    }
    @Suppress("UNCHECKED_CAST")
    return RetrofitTaskQueue(
        FileObjectQueue(file, QueueGsonConverter<RetrofitTask<*>>(RegisterGsonProvider.gson())),
        injector as TaskInjector<RetrofitTask<*>>
    )
  }

  /** Runs the head task as the queue service does: removed once the server accepted it. */
  private fun runHead(queue: RetrofitQueue) {
    // peek gives null on an empty queue, so the !! fails the test here.
    val task = queue.peek()!!
    task.execute(object : SquareCallback<SimpleResponse>() {
      override fun call(response: SimpleResponse) = queue.remove()
      override fun clientError(response: SimpleResponse?, statusCode: Int) = Unit
      override fun serverError(statusCode: Int) = Unit
      override fun networkError() = Unit
      override fun sessionExpired() = Unit
    })
  }

  @Test fun queuedTaskSurvivesRestartAndRunsOnce() {
    val file = File(folder.root, "tasks")
    // close releases the file before it is opened again.
    open(file).apply {
      add(SendNote("hello"))
      close()
    }

    val reopened = open(file)
    // One task after reopening shows that add wrote it to the file.
    assertEquals(1, reopened.size())
    runHead(reopened)
    reopened.close()

    assertEquals(listOf("hello"), server.received)
    val again = open(file)
    // A third open of the file shows the removal reached disk: size is 0 and peek gives null.
    assertEquals(0, again.size())
    assertNull(again.peek())
  }
}
