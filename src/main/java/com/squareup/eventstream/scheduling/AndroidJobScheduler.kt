package com.squareup.eventstream.scheduling

import android.content.Context
import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.squareup.eventstream.BatchUploader
import com.squareup.eventstream.BatchUploader.UploadResult
import com.squareup.eventstream.EventStore
import com.squareup.eventstream.EventStreamLog
import kotlinx.coroutines.flow.StateFlow

/**
 * Uploads the queued events in a job of the android-job library, run once the device is online;
 * a job asked for while one is waiting replaces it.
 */
class AndroidJobScheduler(
  context: Context,
  logClientId: String,
  internal val batchUploader: BatchUploader,
  internal val holdEvents: StateFlow<Boolean>,
  internal val logger: EventStreamLog
) : UploadScheduler {
  private val jobTag = "eventstream-upload-$logClientId"
  private val jobManager: JobManager = JobManager.create(context)

  init {
    jobManager.addJobCreator(
      JobCreator { tag -> if (tag == jobTag) AndroidJobSchedulerUploadJob(this) else null }
    )
  }

  override fun scheduleUpload() {
    JobRequest.Builder(jobTag)
      .setExecutionWindow(1L, EventStore.MAX_QUEUE_AGE_MILLIS)
      .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
      .setRequirementsEnforced(true)
      .setUpdateCurrent(true)
      .build()
      .schedule()
  }

  override fun cleanup() {
    jobManager.cancelAllForTag(jobTag)
  }

  /** An upload to retry is run again later; a failed one is not. */
  internal fun jobResult(uploadResult: UploadResult): Job.Result = when (uploadResult) {
    UploadResult.SUCCESS -> Job.Result.SUCCESS
    UploadResult.RETRY -> Job.Result.RESCHEDULE
    UploadResult.FAILURE -> Job.Result.FAILURE
  }
}
