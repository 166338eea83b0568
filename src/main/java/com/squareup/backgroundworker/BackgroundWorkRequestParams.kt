/*
 * Holds the worker class, input data and tag that both request kinds share, plus each kind's own
 * timing, as the input that BackgroundWorkRequestScheduler turns into a request.
 */
package com.squareup.backgroundworker

import androidx.work.Data
import androidx.work.Worker
import kotlin.reflect.KClass

/**
 * Basic wrapper around params needed to build [WorkRequest]s
 */
sealed class BackgroundWorkRequestParams {
  abstract val data: Data
  abstract val worker: KClass<out Worker>
  abstract val tag: String

  /**
   * initialDelayMs is read as milliseconds and becomes the delay before the first run.
   */
  data class OneTimeWorkRequestParams(
    override val worker: KClass<out Worker>,
    override val data: Data,
    override val tag: String,
    val initialDelayMs: Long,
  ) : BackgroundWorkRequestParams()

  data class PeriodicRequestParams(
    override val worker: KClass<out Worker>,
    override val data: Data,
    override val tag: String,
    val minIntervalMs: Long,
    val flexIntervalMs: Long,
  ) : BackgroundWorkRequestParams()
}
