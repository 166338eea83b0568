package com.squareup.printer.epson

import com.squareup.print.EpsonPrinterScouts
import com.squareup.print.PrinterScout
import javax.inject.Inject

/** For an app without Epson printers: no scouts. */
class NoOpEpsonPrinterScouts @Inject constructor() : EpsonPrinterScouts {
  override val scouts: Set<PrinterScout> = emptySet()
}
