/*
 * Turns a print job's most recent attempt result into at most one printer event, wrapped in a
 * Maybe. Each failure result maps to its own event type, and the four target or offline failures
 * share PrinterOffline. NOT_YET_ATTEMPTED and a null result yield an empty Maybe. Every event
 * carries an info provider built from the attempt's hardware info and the printer stations.
 */
package com.squareup.features.connected.peripheral.monitoring.printer

import com.squareup.print.PrintJob
import com.squareup.print.PrinterStations
import io.reactivex.Maybe

internal class PrintSpoolerMapper(
  private val printerStations: PrinterStations
) {
  operator fun invoke(job: PrintJob): Maybe<PrinterPeripheralMonitorEvent> {
    // In RxJava 2, onComplete after onSuccess has no effect, so calling it unconditionally at the
    // end gives an empty Maybe only when no event was produced.
    return Maybe.create { emitter ->
      val identifier = job.latestPrintAttempt.hardwareInfo

      // The when is used as an expression, so it must cover every enum value plus null. Its result
      // is null exactly when nothing should be emitted.
      when (job.latestPrintAttempt.result) {
        PrintJob.PrintAttempt.Result.NOT_YET_ATTEMPTED -> null
        PrintJob.PrintAttempt.Result.SUCCESS -> {
          PrinterPeripheralMonitorEvent.PrinterReady(identifier.toInfoProvider(printerStations))
        }
        // TARGET_UNRESOLVABLE, TARGET_HAS_NO_PRINTER, HARDWARE_PRINTER_NOT_AVAILABLE and
        // PRINTER_OFFLINE_ERROR all report the printer as offline.
        PrintJob.PrintAttempt.Result.TARGET_UNRESOLVABLE -> {
          PrinterPeripheralMonitorEvent.PrinterOffline(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.TARGET_HAS_NO_PRINTER -> {
          PrinterPeripheralMonitorEvent.PrinterOffline(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.HARDWARE_PRINTER_NOT_AVAILABLE -> {
          PrinterPeripheralMonitorEvent.PrinterOffline(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.UNRELIABLE_FAILURE -> {
          // An UNRELIABLE_FAILURE is reported as a failed job and not as a printer condition.
          PrinterPeripheralMonitorEvent.FailedPrintJob(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.PRINTER_BUSY_FAILURE -> {
          PrinterPeripheralMonitorEvent.Busy(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.PRINTER_COVER_OPEN -> {
          PrinterPeripheralMonitorEvent.CoverOpen(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.PRINTER_PAPER_EMPTY -> {
          PrinterPeripheralMonitorEvent.OutOfPaper(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.PRINTER_CUTTER_ERROR -> {
          PrinterPeripheralMonitorEvent.CutterError(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.PRINTER_MECH_ERROR -> {
          PrinterPeripheralMonitorEvent.MechanicalError(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.PRINTER_PAPER_JAM_ERROR -> {
          PrinterPeripheralMonitorEvent.PaperJammed(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.PRINTER_RECEIVE_BUFFER_OVERFLOW_ERROR -> {
          PrinterPeripheralMonitorEvent.MemoryError(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.PRINTER_OFFLINE_ERROR -> {
          PrinterPeripheralMonitorEvent.PrinterOffline(identifier.toInfoProvider(printerStations))
        }
        PrintJob.PrintAttempt.Result.PRINTER_UNRECOVERABLE_ERROR -> {
          PrinterPeripheralMonitorEvent
            .UnrecoverableError(identifier.toInfoProvider(printerStations))
        }
        // The Java enum value may be null.
        null -> null
      }?.let { emitter.onSuccess(it) }

      // This also completes the Maybe for NOT_YET_ATTEMPTED and null results.
      emitter.onComplete()
    }
  }
}
