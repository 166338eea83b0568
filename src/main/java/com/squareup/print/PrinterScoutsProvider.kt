package com.squareup.print

/** The scouts that look for printers in this app. */
fun interface PrinterScoutsProvider {
  fun availableScouts(): Set<PrinterScout>
}
