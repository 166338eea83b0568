package com.squareup.thread.executor

import java.util.concurrent.Executor

/**
 * An [Executor] that runs its work one task at a time, in the order it was handed in, on one
 * thread. Work can be delayed and, until it starts, cancelled.
 */
interface SerialExecutor : Executor {
  /** Runs [runnable] on this executor's thread once [delayMillis] have passed. */
  fun executeDelayed(
    runnable: Runnable,
    delayMillis: Long
  )

  /** Drops every pending run of [runnable] that has not started yet. */
  fun cancel(runnable: Runnable)
}
