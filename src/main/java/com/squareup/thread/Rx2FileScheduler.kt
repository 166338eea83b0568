package com.squareup.thread

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Provides a [Scheduler] for file read and file write work, backed by the [FileThread]
 * executor, so it will not run on the main thread.
 */
@SingleIn(AppScope::class)
internal class Rx2FileScheduler @Inject constructor(
  @FileThread private val fileThreadExecutor: Executor
) {
  /** File scheduler on [FileThread]. */
  val file: Scheduler = Schedulers.from(fileThreadExecutor)
}
