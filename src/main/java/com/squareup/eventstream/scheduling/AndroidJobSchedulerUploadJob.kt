/*
 * Runs one scheduled upload through the shared AndroidJobScheduler's batch uploader, or reports a
 * retry while the hold switch is on, and lets jobResult turn that outcome into the job's Result.
 */
package com.squareup.eventstream.scheduling

import com.evernote.android.job.Job
import com.squareup.eventstream.BatchUploader.UploadResult

internal class AndroidJobSchedulerUploadJob(
  private val scheduler: AndroidJobScheduler
) : Job() {

  override fun onRunJob(params: Params): Result =
    with(scheduler) {
      val uploadResult = if (!holdEvents.value) {
        batchUploader.upload()
      } else {
        logger.log("ES Scheduler: Holding off uploading events because of debug switch.")
        UploadResult.RETRY
      }
      jobResult(uploadResult)
    }
}
