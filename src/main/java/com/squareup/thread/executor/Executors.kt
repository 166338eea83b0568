package com.squareup.thread.executor

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.Executors as JavaExecutors

/**
 * Creates the executors the app runs its work on. The stoppable ones are registered with
 * [ExecutorRegistry].
 */
object Executors {
  /** A serial executor on [handler]'s thread; see [StoppableHandlerExecutor]. */
  @JvmStatic fun stoppableHandlerExecutor(
    handler: Handler,
    shouldStopAllTasks: Boolean
  ): StoppableSerialExecutor =
    ExecutorRegistry.register(StoppableHandlerExecutor(handler, shouldStopAllTasks))

  /** A serial executor on the main thread; stopping it drops the work it still has queued. */
  @JvmStatic fun stoppableMainThreadExecutor(): StoppableSerialExecutor =
    stoppableHandlerExecutor(Handler(Looper.getMainLooper()), true)

  /**
   * A serial executor on a new thread named [name], running at the Android thread [priority]. The
   * thread quits once the executor is stopped.
   */
  @JvmStatic fun stoppableNamedThreadExecutor(
    name: String,
    priority: Int,
    shouldStopAllTasks: Boolean
  ): StoppableSerialExecutor {
    val thread = HandlerThread(name, priority).apply { start() }
    return ExecutorRegistry.register(
      object : StoppableHandlerExecutor(Handler(thread.looper), shouldStopAllTasks) {
        override fun stop() {
          super.stop()
          thread.quitSafely()
        }
      }
    )
  }

  /** An executor that runs its work in order on one thread named [name]. */
  @JvmStatic fun newSingleThreadExecutor(name: String): ExecutorService =
    JavaExecutors.newSingleThreadExecutor { runnable -> Thread(runnable, name) }

  /** A pool that makes threads with [threadFactory] as needed and reuses idle ones. */
  @JvmStatic fun newCachedThreadPool(threadFactory: ThreadFactory): ExecutorService =
    JavaExecutors.newCachedThreadPool(threadFactory)
}
