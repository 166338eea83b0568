/*
 * Passes scheduling, lookup and cancellation through to one injected WorkManager. For unique
 * scheduling, the request's concrete type picks the enqueue call, and both calls use REPLACE.
 * Lookups and cancel block on the returned futures, so they wait on the calling thread. The other
 * calls return without waiting for their operation to finish.
 */
package com.squareup.backgroundworker

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import java.util.UUID
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class RealBackgroundWorkManager @Inject constructor(
  private val workManager: WorkManager,
) : BackgroundWorkManager {

  override fun schedule(request: WorkRequest) {
    workManager.enqueue(request)
  }

  override fun scheduleUniqueWork(
    identifier: String,
    request: WorkRequest
  ) {
    // REPLACE cancels any pending or running work under the same identifier and enqueues this
    // request in its place. Any WorkRequest subclass other than these two is rejected with
    // IllegalArgumentException.
    when (request) {
      is OneTimeWorkRequest -> {
        workManager.enqueueUniqueWork(
          identifier,
          ExistingWorkPolicy.REPLACE,
          request
        )
      }
      is PeriodicWorkRequest -> workManager.enqueueUniquePeriodicWork(
        identifier,
        ExistingPeriodicWorkPolicy.REPLACE,
        request
      )
      else -> throw IllegalArgumentException("Cannot enqueue generic WorkRequest")
    }
  }

  override fun getWorkInfo(workerId: UUID): WorkInfo = workManager.getWorkInfoById(workerId).get()
  override fun getAllWorkInfosForTag(tag: String): Set<WorkInfo> =
    workManager.getWorkInfosByTag(tag).get().toSet()

  override fun cancel(workerId: UUID): Boolean =
    try {
      // Blocks until the cancel operation finishes. A failed operation surfaces as
      // ExecutionException, which is turned into false.
      workManager.cancelWorkById(workerId).result.get()
      true
    } catch (e: ExecutionException) {
      false
    }

  override fun dangerCancelAll() {
    workManager.cancelAllWork()
  }

  override fun cancelAllForTag(tag: String) {
    workManager.cancelAllWorkByTag(tag)
  }
}
