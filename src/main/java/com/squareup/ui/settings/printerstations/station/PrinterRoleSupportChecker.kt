package com.squareup.ui.settings.printerstations.station

import com.squareup.print.HardwarePrinter.HardwareInfo
import com.squareup.print.PrinterStation.Role

/** Which station roles a printer can take: some roles print only as images (raster). */
class PrinterRoleSupportChecker private constructor(private val rasterOnlyRoles: Set<Role>) {
  fun supportsRole(printer: HardwareInfo, role: Role): Boolean =
    printer.supportsRasterMode || role !in rasterOnlyRoles

  companion object {
    /** Stubs and receipts are images; tickets print as text on text-only printers too. */
    @JvmStatic fun rasterOnlyForTicketStubsAndReceipts() =
      PrinterRoleSupportChecker(setOf(Role.STUBS, Role.RECEIPTS))
  }
}
