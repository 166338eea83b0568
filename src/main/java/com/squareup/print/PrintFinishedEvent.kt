/*
 * Analytics event for a completed print job that copies the job's latest attempt results, timing
 * and identity into fields when it is built. Hardware info comes from the latest attempt and falls
 * back to the job's own when that is null. Each field is read once at construction, so later
 * changes to the job are not reflected.
 */
package com.squareup.print

import com.squareup.analytics.RegisterActionName
import com.squareup.eventstream.v1.EventStream

/** Generic print finished event. */
open class PrintFinishedEvent constructor(
  name: EventStream.Name,
  value: RegisterActionName,
  completedJob: PrintJob
) :
    PrinterEvent(
        name, value.value,
        completedJob.latestPrintAttempt.hardwareInfo ?: completedJob.hardwareInfo()
    ) {
  // Common values
  val errorMessage: String? = completedJob.latestPrintAttempt.errorMessage
  val vendorSpecificResult = completedJob.latestPrintAttempt.vendorSpecificResult
  val portAcquisitionAttempts =
    completedJob.latestPrintAttempt.portAcquisitionAttempts
  val portAcquisitionAccumulatedDurationMs =
    completedJob.latestPrintAttempt.portAcquisitionAccumulatedDurationMs
  /**
   * printAttemptsCount counts the first attempt too, so a job with 3 attempts reports 2 retries
   * and a single attempt reports 0.
   */
  val retries = completedJob.printAttemptsCount - 1

  // Maybe-empty values
  val enqueuedToConnectAttemptMs: Long? =
    completedJob.latestPrintAttempt.printTimingData?.enqueuedToConnectAttemptMs
  /**
   * Each of these timing fields is null whenever the latest attempt has no printTimingData.
   */
  val connectAttemptIntervalsMs: List<Long>? =
    completedJob.latestPrintAttempt.printTimingData?.connectAttemptIntervalsMs
  val sentDataToFinishedMs: Long? =
    completedJob.latestPrintAttempt.printTimingData?.sentDataToFinishedMs
  val totalFromEnqueuedToFinishedMs: Long? =
    completedJob.latestPrintAttempt.printTimingData?.totalFromEnqueuedToFinishedMs

  /**
   * The target id is always read from the job, even when the hardware info above came from the
   * latest attempt.
   */
  val printTargetId = completedJob.targetId
  val printTargetName = completedJob.printTargetName
  val jobUuid = completedJob.jobId
  val jobName = ""
  val jobSourceIdentifier = completedJob.sourceIdentifier
  /**
   * The job type comes from the payload rather than from the job.
   */
  val jobType = completedJob.payload.analyticsPrintJobType
}
