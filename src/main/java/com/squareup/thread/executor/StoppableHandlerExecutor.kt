package com.squareup.thread.executor

import android.os.Handler

/**
 * Runs work on the thread of [handler]'s looper, in order. After [stop], new work is dropped; if
 * [shouldStopAllTasks], the work already queued through [handler] is dropped as well.
 */
open class StoppableHandlerExecutor(
  private val handler: Handler,
  private val shouldStopAllTasks: Boolean
) : StoppableSerialExecutor {
  @Volatile private var stopped = false

  override fun execute(runnable: Runnable) {
    if (!stopped) handler.post(runnable)
  }

  override fun executeDelayed(
    runnable: Runnable,
    delayMillis: Long
  ) {
    if (!stopped) handler.postDelayed(runnable, delayMillis)
  }

  override fun cancel(runnable: Runnable) {
    handler.removeCallbacks(runnable)
  }

  override fun stop() {
    stopped = true
    if (shouldStopAllTasks) handler.removeCallbacksAndMessages(null)
  }
}
