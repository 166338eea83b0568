package com.squareup.print

/** What the printers of a station may do for its tickets, by server features and settings. */
interface PrinterSettings {
  /** Whether the station may print each item on a ticket of its own. */
  fun canPrintATicketForEachItem(printerStation: PrinterStation?): Boolean

  /** Whether the station prints each item on a ticket of its own. */
  fun shouldPrintATicketForEachItem(printerStation: PrinterStation?): Boolean

  fun canPrintCompactTickets(printerStation: PrinterStation): Boolean

  fun shouldPrintCompactTickets(printerStation: PrinterStation): Boolean
}
