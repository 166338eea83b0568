package com.squareup.print

/** The scouts of the Epson printers, one a connection kind. */
interface EpsonPrinterScouts {
  val scouts: Set<PrinterScout>
}
