/*
 * Generic printing analytics event that copies a job's latest attempt results, retry count and
 * identity, like PrintFinishedEvent but without the timing fields. Hardware info falls back to the
 * job's own when the latest attempt carries none.
 */
package com.squareup.print

import com.squareup.analytics.RegisterActionName
import com.squareup.eventstream.v1.EventStream

/**
 * Generic event for printing related actions.
 */
open class PrintStatusEvent @JvmOverloads constructor(
  name: EventStream.Name,
  value: RegisterActionName,
  job: PrintJob
) : PrinterEvent(
    name, 
      value.value,
    job.latestPrintAttempt.hardwareInfo ?: job.hardwareInfo()
    ) {

  // Common values
  val errorMessage = job.latestPrintAttempt.errorMessage
  val vendorSpecificResult = job.latestPrintAttempt.vendorSpecificResult
  val portAcquisitionAttempts =
    job.latestPrintAttempt.portAcquisitionAttempts
  val portAcquisitionAccumulatedDurationMs =
    job.latestPrintAttempt.portAcquisitionAccumulatedDurationMs
  /**
   * A job with one attempt reports 0 retries, and one with 4 attempts reports 3.
   */
  val retries = job.printAttemptsCount - 1

  val printTargetId = job.targetId
  val printTargetName = job.printTargetName
  val jobUuid = job.jobId
  val jobName = ""
  val jobSourceIdentifier = job.sourceIdentifier
  val jobType = job.payload.analyticsPrintJobType
}
