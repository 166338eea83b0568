package com.squareup.print

/** The printer scouts an app runs. */
fun interface PrinterScoutsProvider {
  fun availableScouts(): Set<PrinterScout>
}
