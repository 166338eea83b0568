package com.squareup.print

import com.squareup.settings.server.Features
import javax.inject.Inject

class RealPrinterSettings @Inject constructor(private val features: Features) : PrinterSettings {
  // Server side capabilities can be re-enabled at will so we need to check them in the calls
  // using them.
  // - can print single ticket per item
  // - printer supports automatic paper cutting
  // Then, the current station that is using the printers can turn it on or off at anytime via
  // the print a ticket for each item toggle.
  // We will first check for feature can print single ticket per item server side capabilities and
  // then check if the printer supports automatic paper cutting and then check if the station
  // setting "Print a ticket for each item" is enabled.

  override fun canPrintATicketForEachItem(printerStation: PrinterStation?): Boolean {
    // `?:` binds tighter than `&&`, so a null station gives false here rather than a null result.
    return features.isEnabled(Features.Feature.CAN_PRINT_SINGLE_TICKET_PER_ITEM) &&
        printerStation?.hasAutomaticPaperCutter() ?: false
  }

  override fun shouldPrintATicketForEachItem(printerStation: PrinterStation?): Boolean {
    // The station's own toggle counts only if the server feature and the paper cutter already
    // allow it.
    return canPrintATicketForEachItem(printerStation = printerStation) &&
        printerStation?.isPrintATicketForEachItemEnabled ?: false
  }

  override fun canPrintCompactTickets(printerStation: PrinterStation): Boolean {
    // Only the feature flag is checked. The station passed in does not affect the result.
    return features.isEnabled(Features.Feature.CAN_PRINT_COMPACT_TICKETS)
  }

  override fun shouldPrintCompactTickets(printerStation: PrinterStation): Boolean {
    return canPrintCompactTickets(printerStation) &&
        printerStation.isPrintCompactTicketsEnabled
  }
}
