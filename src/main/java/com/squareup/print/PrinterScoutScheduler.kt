package com.squareup.print

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.PRINTER_DEBUGGING
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import shadow.timber.log.Timber

/**
 * Runs the app's printer scouts while its scope lives, and keeps the printer tracker to what they
 * see together: a printer that no scout sees any more is gone.
 */
@SingleIn(LoggedInScope::class)
class PrinterScoutScheduler @Inject constructor(
  private val hardwarePrinterTracker: HardwarePrinterTracker,
  private val printerScoutsProvider: PrinterScoutsProvider,
  private val features: Features,
  @Main private val threadEnforcer: ThreadEnforcer
) : Scoped {
  private val found = mutableMapOf<PrinterScout, List<HardwarePrinter>>()

  override fun onEnterScope(scope: MortarScope) {
    printerScoutsProvider.availableScouts().forEach { scout ->
      scout.start { printers -> onPrintersFound(scout, printers) }
    }
  }

  override fun onExitScope() {
    printerScoutsProvider.availableScouts().forEach(PrinterScout::stop)
    found.clear()
  }

  private fun onPrintersFound(scout: PrinterScout, printers: List<HardwarePrinter>) {
    threadEnforcer.confine()
    found[scout] = printers
    if (features.isEnabled(PRINTER_DEBUGGING)) {
      Timber.tag("PrinterScoutScheduler").d("%s sees %s", scout, printers.map { it.id })
    }
    hardwarePrinterTracker.setAvailableHardwarePrinters(found.values.flatten().associateBy { it.id })
  }
}
