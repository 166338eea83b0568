package com.squareup.print

/** Finds the printer that a print target prints on. */
interface PrintTargetRouter {
  /** Where a job for a target goes, or why it can't go anywhere. */
  sealed class Route {
    data class Printer(
      val target: PrintTarget,
      val hardwarePrinter: HardwarePrinter
    ) : Route()

    /** No target has the job's target id any more. */
    object TargetUnresolvable : Route()

    /** The target has no printer chosen. */
    data class TargetHasNoPrinter(val target: PrintTarget) : Route()

    /** The target's printer is not connected. */
    data class PrinterNotAvailable(val target: PrintTarget) : Route()
  }

  fun route(targetId: String): Route
}
