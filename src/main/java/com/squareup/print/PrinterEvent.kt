package com.squareup.print

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

open class PrinterEvent(
  name: EventStream.Name,
  value: String,
  printer: HardwarePrinter.HardwareInfo? = null,
  val detail: String? = null,
  val isUnsupported: Boolean? = null,
  stations: List<Station>? = null,
  val targetId: String? = null,
  val jobId: String? = null
) : EventStreamEvent(name, value) {
  val connectionType = printer?.connectionType?.analyticsName
  val manufacturerName = printer?.manufacturer
  val modelName = printer?.model
  val hasUniqueId = printer?.hasUniqueAttribute()
  /**
   * Falls back to targetId when the printer has no id or only the "Unknown Printer" placeholder.
   */
  val printerId =
    if (printer?.id == null || printer.id == "Unknown Printer") targetId else printer.id
  /**
   * The stations list is logged as its string form, or null when absent.
   */
  val stations = stations?.toString()

  class AttemptCountPrinterEvent(
    name: EventStream.Name,
    value: String,
    val attemptCount: Int
  ) :
     PrinterEvent(name, value)

}

/** A supported printer became available; [stations] are the enabled stations that print on it. */
fun forPrinterConnect(
  printer: HardwarePrinter.HardwareInfo,
  stations: List<Station>
): PrinterEvent = PrinterEvent(EventStream.Name.STATUS, "Printer Connected", printer, stations = stations)

/** A printer went away; [stations] are the enabled stations that printed on it. */
fun forPrinterDisconnect(
  printer: HardwarePrinter.HardwareInfo,
  stations: List<Station>
): PrinterEvent =
  PrinterEvent(EventStream.Name.STATUS, "Printer Disconnected", printer, stations = stations)

/** A printer was found that can't be used: it lacks what identifies it or prints no known way. */
fun forUnsupportedPrinterConnect(printer: HardwarePrinter.HardwareInfo): PrinterEvent =
  PrinterEvent(EventStream.Name.STATUS, "Printer Connected", printer, isUnsupported = true)
