/*
 * ACTION analytics event for reprinting after a print error, carrying the printer info, the error
 * text and the reprint job count.
 */
package com.squareup.print

import com.squareup.analytics.RegisterActionName
import com.squareup.eventstream.v1.EventStream

class PrintErrorReprintEvent(
  info: HardwarePrinter.HardwareInfo,
  error: String,
  /** Number of reprint jobs enqueued. */
  val jobCount: Int
) : PrinterEvent(
    EventStream.Name.ACTION,
    RegisterActionName.PRINT_ERROR_REPRINT.value,
    info,
    error
)
