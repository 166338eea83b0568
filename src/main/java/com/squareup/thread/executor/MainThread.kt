package com.squareup.thread.executor

/**
 * The [SerialExecutor] of the Android main thread. Work handed to it always runs later, on the
 * main thread, even when handed in from the main thread.
 */
interface MainThread : SerialExecutor {
  /** Queues [runnable] to run on the main thread. */
  fun post(runnable: Runnable) = execute(runnable)
}
