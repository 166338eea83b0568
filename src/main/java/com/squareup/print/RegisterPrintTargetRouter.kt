/*
 * Resolves a target id to a route through three checks, each of which can end early: an unknown
 * station, no printer chosen, or a chosen printer the tracker does not return. Only a target that
 * passes all three gets a printer route.
 */
package com.squareup.print

import com.squareup.print.PrintTargetRouter.Route
import javax.inject.Inject

/** Routes jobs to the printer selected for their printer station, when it is connected. */
class RegisterPrintTargetRouter @Inject constructor(
  private val printerStations: PrinterStations,
  private val hardwarePrinterTracker: HardwarePrinterTracker
) : PrintTargetRouter {
  override fun route(targetId: String): Route {
    val station = printerStations.getPrinterStationById(targetId) ?: return Route.TargetUnresolvable
    // Checked before the tracker lookup, so a station with no chosen printer is never looked up
    // with a blank id.
    if (!station.hasHardwarePrinterSelected()) return Route.TargetHasNoPrinter(station)
    val printer = hardwarePrinterTracker.getHardwarePrinter(station.selectedHardwarePrinterId)
        ?: return Route.PrinterNotAvailable(station)
    return Route.Printer(station, printer)
  }
}
