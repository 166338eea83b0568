package com.squareup.print

/** Looks for printers of one kind, on its own thread, while it is started. */
interface PrinterScout {
  /** Starts looking; [onPrintersFound] gets, on the main thread, all the printers the scout sees each time that changes. */
  fun start(onPrintersFound: (List<HardwarePrinter>) -> Unit)

  fun stop()
}
