/*
 * Merges two sources into one stream of printer events: the spooler's attempted print jobs and the
 * tracker's lists of available hardware printers. Each source is paired with the printer stations
 * stream through combineLatest, so a station change re-emits the latest jobs or printer history
 * and the mapping runs again. Tracker lists are folded into a LifecycleHistory before
 * trackerMapper turns them into events. Spooler jobs go through spoolerMapper, which may yield no
 * event.
 */
package com.squareup.features.connected.peripheral.monitoring.printer

import com.squareup.features.connected.peripheral.monitoring.LifecycleHistory
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitor
import com.squareup.print.HardwarePrinter
import com.squareup.print.HardwarePrinterTracker
import com.squareup.print.PrintSpooler
import com.squareup.print.PrinterStations
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Model of Printer Peripherals available on the device.
 *
 * Responsible for translating HardwarePrinterTracker and PrintSpooler stream updates into a single
 * stream of [PrinterPeripheralMonitorEvent]s.
 */
class PrinterPeripheralMonitor @Inject constructor(
  private val printerTracker: HardwarePrinterTracker,
  private val printSpooler: PrintSpooler,
  private val printerStations: PrinterStations
) : PeripheralMonitor<PrinterPeripheralMonitorEvent> {

  /**
   * Both mappers share the injected printerStations.
   */
  private val trackerMapper = PrinterTrackerMapper(
      printerStations = printerStations
  )
  private val spoolerMapper = PrintSpoolerMapper(printerStations)

  override fun getPeripheralEventStream(): Observable<PrinterPeripheralMonitorEvent> {
    return Observable.merge(
        getPrintSpoolerStream(),
        getPrinterTrackerStream()
    )
  }

  /**
   * scan emits its empty LifecycleHistory seed first, so a station emission alone is enough for
   * combineLatest to fire. A station update re-emits the same history, so its events are mapped
   * again.
   */
  private fun getPrinterTrackerStream(): Observable<PrinterPeripheralMonitorEvent> {
    // Station updates only re-trigger the mapping so that station names in events stay current.
    return Observable.combineLatest(
        printerStations.allStations(),
        printerTracker.availableHardwarePrintersUpdated
            .scan(LifecycleHistory(), { history: LifecycleHistory<HardwarePrinter>, current: List<HardwarePrinter> ->
              history.update(current.toSet())
            }),
    ) { _, history ->
      history
    }.flatMap { trackerMapper(it) }
  }

  private fun getPrintSpoolerStream(): Observable<PrinterPeripheralMonitorEvent> {
    // Nothing is emitted until both stations and the spooler have emitted at least once.
    return Observable.combineLatest(
        printerStations.allStations(),
        printSpooler.attemptedPrintJobs()
    ) { _, jobs -> jobs }
        .flatMapMaybe {
          // An empty Maybe drops that job list without emitting an event.
          spoolerMapper(it)
        }
  }
}
