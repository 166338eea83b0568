/*
 * Analytics event for a single print attempt: it passes the attempt's hardware info to
 * PrinterEvent and copies the error message, vendor result, port acquisition figures and hardware
 * id into fields.
 */
package com.squareup.print

import com.squareup.analytics.RegisterActionName
import com.squareup.eventstream.v1.EventStream

open class PrintAttemptEvent @JvmOverloads internal constructor(
  name: EventStream.Name,
  value: RegisterActionName,
  printAttempt: PrintJob.PrintAttempt
) :
    PrinterEvent(name, value.value, printAttempt.hardwareInfo) {

  val errorMessage = printAttempt.errorMessage

  val vendorSpecificResult = printAttempt.vendorSpecificResult

  val portAcquisitionAttempts: Int = printAttempt.portAcquisitionAttempts

  val portAcquisitionAccumulatedDurationMs: Long =
      printAttempt.portAcquisitionAccumulatedDurationMs

  val printTargetId = printAttempt.hardwareInfo.id
}
