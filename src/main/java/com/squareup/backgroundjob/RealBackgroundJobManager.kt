package com.squareup.backgroundjob

import android.app.Application
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/** Background jobs through Android's job scheduler (or alarms where it is missing). */
@SingleIn(AppScope::class)
class RealBackgroundJobManager @Inject constructor(
  private val context: Application,
  private val notificationManager: BackgroundJobNotificationManager
) : BackgroundJobManager {
  /**
   * Created with this manager, since job requests can only be built once it exists; the job library
   * keeps one instance for the process.
   */
  private val jobManager: JobManager = JobManager.create(context)

  override fun addJobCreator(jobCreator: JobCreator) = jobManager.addJobCreator(jobCreator)

  override fun removeJobCreator(jobCreator: JobCreator) = jobManager.removeJobCreator(jobCreator)

  override fun schedule(request: JobRequest): Int {
    jobManager.schedule(request)
    return request.jobId
  }

  override fun cancelAllForTag(tag: String): Int {
    val canceled = jobManager.cancelAllForTag(tag)
    // A job that is not going to run no longer needs its notice.
    notificationManager.hideNotification(tag)
    return canceled
  }
}
