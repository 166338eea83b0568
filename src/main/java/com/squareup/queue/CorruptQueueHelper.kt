package com.squareup.queue

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.queue.retrofit.RetrofitTask
import java.io.File
import java.io.IOException
import java.io.UncheckedIOException
import javax.inject.Inject

/** Keeps a corrupt queue file from stopping the queues: what can't be read is recorded and left. */
@SingleIn(AppScope::class)
class CorruptQueueHelper @Inject constructor(
  private val corruptQueueRecorder: CorruptQueueRecorder
) {
  /**
   * Stands in for a task that could not be read from its queue: it completes at once, so the queue
   * moves past it.
   */
  fun corruptRetrofitTaskPlaceholder(): RetrofitTask<*> = NoOp()

  /**
   * Opens the queue in [file]; a file that can't be opened is recorded, set aside beside it as
   * `NAME.corrupt` and replaced by an empty queue.
   */
  fun <T> openOrReplace(
    file: File,
    open: (File) -> T
  ): T = try {
    open(file)
  } catch (e: IOException) {
    replace(file, e, open)
  } catch (e: UncheckedIOException) {
    replace(file, e.cause ?: e, open)
  }

  private fun <T> replace(
    file: File,
    error: Throwable,
    open: (File) -> T
  ): T {
    corruptQueueRecorder.recordCorruptQueue(file.name, error)
    val corrupt = File(file.parentFile, file.name + ".corrupt")
    corrupt.delete()
    if (!file.renameTo(corrupt)) file.delete()
    return open(file)
  }
}
