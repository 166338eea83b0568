package com.squareup.print

/** The scouts for Epson printers. */
interface EpsonPrinterScouts {
  val scouts: Collection<PrinterScout>
}
