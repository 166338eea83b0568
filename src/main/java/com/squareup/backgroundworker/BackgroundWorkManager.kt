package com.squareup.backgroundworker

import androidx.work.WorkInfo
import androidx.work.WorkRequest
import java.util.UUID
import java.util.concurrent.ExecutionException

/**
 * Wraps WorkManager scheduling and cancellation. The two getters block the calling thread and can
 * throw InterruptedException or ExecutionException, so keep them off the main thread.
 */
interface BackgroundWorkManager {
  /**
   * Schedules a background request.
   */
  fun schedule(request: WorkRequest)

  /**
   * Schedules a unique background request under the given [identifier].
   */
  fun scheduleUniqueWork(
    identifier: String,
    request: WorkRequest
  )

  /**
   * Cancels a work request with the given [workerId].
   */
  fun cancel(workerId: UUID): Boolean

  /**
   * Cancels all work with the given [tag].
   */
  fun cancelAllForTag(tag: String)

  /**
   * Cancels all work.
   */
  fun dangerCancelAll()

  /**
   * Blocking call to retrieve all the workInfos from the passed in tag.
   * @return The set of [WorkInfo] corresponding to the current work collected by the tag
   */
  @Throws(InterruptedException::class, ExecutionException::class)
  fun getAllWorkInfosForTag(tag: String): Set<WorkInfo>

  /**
   * @return [WorkInfo] for given id.
   */
  @Throws(InterruptedException::class, ExecutionException::class)
  fun getWorkInfo(workerId: UUID): WorkInfo
}
