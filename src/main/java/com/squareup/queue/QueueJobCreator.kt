package com.squareup.queue

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobRequest
import com.squareup.backgroundjob.BackgroundJobManager
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Makes the job that starts the queue service again after it paused: the service schedules
 * [retryRequest] when it has to leave tasks in the queues, and the job runs once the device is
 * online, even when the app is not running.
 */
@SingleIn(AppScope::class)
class QueueJobCreator @Inject constructor(
  private val notificationManager: BackgroundJobNotificationManager,
  private val jobManager: BackgroundJobManager,
  private val queueServiceStarter: QueueService.Starter
) : JobCreator, Scoped {
  override fun onEnterScope(scope: MortarScope) = jobManager.addJobCreator(this)

  override fun onExitScope() = jobManager.removeJobCreator(this)

  override fun create(tag: String): Job? = if (tag == TAG) RetryJob() else null

  private inner class RetryJob : Job() {
    override fun onRunJob(params: Params): Result {
      notificationManager.showNotification(TAG)
      try {
        queueServiceStarter.start("Retry job")
      } finally {
        notificationManager.hideNotification(TAG)
      }
      return Result.SUCCESS
    }
  }

  companion object {
    const val TAG = "queue-service-retry"

    /** Between these, once online; a newer request replaces one still pending. */
    private val RETRY_WINDOW_START_MS = TimeUnit.SECONDS.toMillis(30)
    private val RETRY_WINDOW_END_MS = TimeUnit.MINUTES.toMillis(15)

    fun retryRequest(): JobRequest = JobRequest.Builder(TAG)
        .setExecutionWindow(RETRY_WINDOW_START_MS, RETRY_WINDOW_END_MS)
        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        .setRequirementsEnforced(true)
        .setUpdateCurrent(true)
        .build()
  }
}
