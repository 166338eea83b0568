package com.squareup.print

/** Watches for printers that a job holds for too long, which block the jobs behind it. */
interface BlockedPrinterLogRunner {
  /** [printer] is now claimed by [job]. */
  fun printerClaimed(
    printer: HardwarePrinter,
    job: PrintJob
  )

  /** [printer] is free again. */
  fun printerReleased(printer: HardwarePrinter)
}
