package com.squareup.features.connected.peripheral.monitoring.printer

import com.squareup.features.connected.peripheral.monitoring.LifecycleHistory
import com.squareup.features.connected.peripheral.monitoring.printer.PrinterPeripheralMonitorEvent.PrinterNotConfigured
import com.squareup.features.connected.peripheral.monitoring.printer.PrinterPeripheralMonitorEvent.PrinterOffline
import com.squareup.print.ConnectionType
import com.squareup.print.HardwarePrinter
import com.squareup.print.PrinterStations
import io.reactivex.Observable

/**
 * Mapper for HardwarePrinterTracker and PrinterStation events into PrinterPeripheralMonitorEvents
 */
class PrinterTrackerMapper(private val printerStations: PrinterStations) {

  /**
   * Maps a [LifecycleHistory] of [HardwarePrinter]s into events using the delegated functions
   * @see [filterAdded]
   * @see [filterRemoved]
   * @see [filterCurrent]
   */
  operator fun invoke(history: LifecycleHistory<HardwarePrinter>): Observable<PrinterPeripheralMonitorEvent> =
    Observable.create { emitter ->
      history.onEachAddedValue { printer ->
        filterAdded(printer.hardwareInfo.toInfoProvider(printerStations))?.let {
          // Added printers are emitted first, then removed, then still-present ones. A consumer
          // sees them in that order for one history.
          emitter.onNext(it)
        }
      }
      // Removed printers get a provider too, so station lookups run against the current stations
      // after the printer is gone.
      history.onEachRemovedValue { printer ->
        filterRemoved(printer.hardwareInfo.toInfoProvider(printerStations))?.let {
          emitter.onNext(it)
        }
      }

      // Still-present printers are re-evaluated on every update, including updates caused only by
      // station changes.
      history.onEachIntersectionValue { printer ->
        filterCurrent(printer.hardwareInfo.toInfoProvider(printerStations))?.let {
          emitter.onNext(it)
        }
      }
      // Completing lets flatMap treat each history as a finite batch of events.
      emitter.onComplete()
    }

  /**
   * Maps additions to a [PrinterPeripheralMonitorEvent] as described:
   *
   * If the printer has enabled printer stations, it is reported as ready.
   * If the printer has printer stations but none is enabled, it is reported as not configured.
   *   If it has no printer stations and the connection type is not TCP - we report the Printer as
   *   not configured; otherwise, we do nothing.
   */
  internal fun filterAdded(printerInfo: PrinterPeripheralInfoProvider): PrinterPeripheralMonitorEvent? {
    return when {
      printerInfo.hasEnabledPrinterStations() -> PrinterPeripheralMonitorEvent.PrinterReady(
          printerInfo
      )
      printerInfo.hasAnyPrinterStation() &&
          !printerInfo.hasEnabledPrinterStations() -> PrinterNotConfigured(
          printerInfo
      )
      // Only reached when the printer has no station at all. A station-less non-TCP printer is not
      // configured; a station-less TCP printer gives no event.
      printerInfo.connectionType != ConnectionType.TCP -> PrinterNotConfigured(printerInfo)
      // TCP printers without any printer station are not reported.
      else -> null
    }
  }

  /**
   * Maps removals to a [PrinterPeripheralMonitorEvent] as described:
   *
   * If the printer connection type is not TCP it is reported as removed. If it is TCP and has
   * a printer station, it is reported as offline; otherwise it is reported as removed.
   */
  internal fun filterRemoved(printerInfo: PrinterPeripheralInfoProvider): PrinterPeripheralMonitorEvent {
    return when {
      printerInfo.connectionType != ConnectionType.TCP -> PrinterPeripheralMonitorEvent.PrinterRemoved(
          printerInfo
      )
      // A TCP printer that still has a station becomes offline rather than removed, so it stays
      // reported while it is unreachable.
      printerInfo.connectionType == ConnectionType.TCP && printerInfo.hasAnyPrinterStation() -> PrinterOffline(
          printerInfo
      )
      else -> PrinterPeripheralMonitorEvent.PrinterRemoved(printerInfo)
    }
  }

  /**
   * Maps printers that are still present to a [PrinterPeripheralMonitorEvent]
   */
  internal fun filterCurrent(printer: PrinterPeripheralInfoProvider): PrinterPeripheralMonitorEvent? {
    // Branch order matters: a TCP printer with enabled stations is reported as maybe ready before
    // the removal test is reached.
    return when {
      printer.hasEnabledPrinterStations() -> PrinterPeripheralMonitorEvent.PrinterMaybeReady(
          printer
      )
      // Only TCP printers without any printer station are removed.
      printer.connectionType == ConnectionType.TCP &&
          !printer.hasAnyPrinterStation() -> PrinterPeripheralMonitorEvent.PrinterRemoved(
          printer
      )
      // Reached for a printer whose stations are all disabled, or a station-less non-TCP printer.
      // It is reported again on each update.
      !printer.hasEnabledPrinterStations() -> PrinterNotConfigured(printer)
      else -> null
    }
  }
}
