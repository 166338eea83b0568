package com.squareup.print

/** The scouts that look for printers in this app. */
fun interface PrinterScoutsProvider {
  fun availableScouts(): Set<PrinterScout>

  companion object {
    /** For apps that look for no printers. */
    @JvmField val NONE = PrinterScoutsProvider { emptySet() }
  }
}
