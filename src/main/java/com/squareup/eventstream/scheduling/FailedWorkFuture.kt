package com.squareup.eventstream.scheduling

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * A [ListenableFuture] that will always return a failed work result. This should *only* be used
 * to quickly return failure when we don't have a reference to a "real" [ListenableWorker] instance
 * that will actually perform work.
 */
internal object FailedWorkFuture : ListenableFuture<ListenableWorker.Result> {
  override fun cancel(mayInterruptIfRunning: Boolean) = false

  override fun isCancelled() = false

  /**
   * The result is already fixed, so get never blocks and cancel always reports false.
   */
  override fun isDone() = true

  override fun get(): ListenableWorker.Result = ListenableWorker.Result.failure()

  override fun get(timeout: Long, unit: TimeUnit): ListenableWorker.Result = ListenableWorker.Result.failure()

  /**
   * The future is already done, so listeners run right away on their executor.
   */
  override fun addListener(listener: Runnable, executor: Executor) {
    executor.execute(listener)
  }
}
