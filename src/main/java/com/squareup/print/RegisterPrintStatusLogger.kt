/*
 * Turns print spooler callbacks into analytics events. An enqueued job is logged as an action.
 * Each attempt is logged as either a success action or an error, chosen by the result of the job's
 * latest attempt.
 */
package com.squareup.print

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName.PRINT_JOB_ENQUEUED
import com.squareup.analytics.RegisterActionName.PRINT_JOB_FAILED
import com.squareup.analytics.RegisterActionName.PRINT_JOB_SUCCEEDED
import com.squareup.eventstream.v1.EventStream
import com.squareup.print.PrintJob.PrintAttempt.Result.SUCCESS
import javax.inject.Inject

/** Logs each print job as it is queued, and each attempt's outcome. */
class RegisterPrintStatusLogger @Inject constructor(
  private val analytics: Analytics
) : PrintSpooler.PrintJobStatusListener {
  override fun onPrintJobEnqueued(job: PrintJob) {
    analytics.logEvent(PrintStatusEvent(EventStream.Name.ACTION, PRINT_JOB_ENQUEUED, job))
  }

  override fun onPrintJobAttempted(job: PrintJob) {
    // Any result other than SUCCESS, including NOT_YET_ATTEMPTED, is logged as PRINT_JOB_FAILED
    // under the ERROR stream name.
    val event = if (job.latestPrintAttempt.result == SUCCESS) {
      PrintFinishedEvent(EventStream.Name.ACTION, PRINT_JOB_SUCCEEDED, job)
    } else {
      PrintFinishedEvent(EventStream.Name.ERROR, PRINT_JOB_FAILED, job)
    }
    analytics.logEvent(event)
  }
}
