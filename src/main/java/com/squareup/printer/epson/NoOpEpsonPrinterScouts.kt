package com.squareup.printer.epson

import com.squareup.print.EpsonPrinterScouts
import com.squareup.print.PrinterScout
import javax.inject.Inject

/** No Epson printer support in this app. */
class NoOpEpsonPrinterScouts @Inject constructor() : EpsonPrinterScouts {
  override val scouts: Collection<PrinterScout> get() = emptyList()
}
