/*
 * Keeps the list from each scout's latest search and rebuilds the tracker's whole id-to-printer
 * map from all of them whenever any scout reports. A printer that drops out of one scout's results
 * therefore disappears on that scout's next report. Scouts are wired to the shared listener before
 * the timer starts, and unwired on exit.
 */
package com.squareup.print

import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.PRINTER_DEBUGGING
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import shadow.timber.log.Timber

/**
 * While its scope lasts, sends every scout out at once and then every [SCOUT_INTERVAL_SECONDS];
 * the printers the scouts last found, all together, are the tracker's available printers.
 */
class PrinterScoutScheduler @Inject constructor(
  private val hardwarePrinterTracker: HardwarePrinterTracker,
  private val printerScoutsProvider: PrinterScoutsProvider,
  private val features: Features,
  @Main private val mainThreadEnforcer: ThreadEnforcer
) : Scoped {
  private val found = LinkedHashMap<PrinterScout, List<HardwarePrinter>>()

  private val listener = PrinterScout.ResultListener { scout, printers ->
    mainThreadEnforcer.confine()
    found[scout] = printers
    if (features.isEnabled(PRINTER_DEBUGGING)) Timber.d("%s found %s", scout, printers)
    // associateBy keeps the last printer for a repeated id: if an earlier and a later scout both
    // report id "a", the later scout's printer wins.
    hardwarePrinterTracker.setAvailableHardwarePrinters(found.values.flatten().associateBy { it.id })
  }

  override fun onEnterScope(scope: MortarScope) {
    val scouts = printerScoutsProvider.availableScouts()
    scouts.forEach { it.resultListener = listener }
    Observable.interval(0, SCOUT_INTERVAL_SECONDS, SECONDS, AndroidSchedulers.mainThread())
        .subscribe { scouts.forEach { it.scout() } }
        .disposeOnExit(scope)
  }

  override fun onExitScope() {
    // PrinterScout reads resultListener only when its result reaches the main thread, so searches
    // still running at exit report to nobody.
    printerScoutsProvider.availableScouts().forEach { it.resultListener = null }
  }

  private companion object {
    const val SCOUT_INTERVAL_SECONDS = 30L
  }
}
