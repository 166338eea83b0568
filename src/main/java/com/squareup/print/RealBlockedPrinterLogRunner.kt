package com.squareup.print

import com.squareup.logging.RemoteLog
import com.squareup.thread.executor.MainThread

/**
 * Reports a printer still claimed by the same job [BLOCKED_AFTER_MS] after it was claimed: a
 * printer that doesn't answer holds up every job behind it. Used on the main thread.
 */
class RealBlockedPrinterLogRunner(
  private val mainThread: MainThread
) : BlockedPrinterLogRunner {
  private val pendingReports = mutableMapOf<String, Runnable>()

  override fun printerClaimed(
    printer: HardwarePrinter,
    job: PrintJob
  ) {
    printerReleased(printer)
    val report = Runnable {
      pendingReports.remove(printer.id)
      RemoteLog.w(IllegalStateException(
          "Printer ${printer.hardwareInfo.analyticsName} blocked for ${BLOCKED_AFTER_MS / 1000} s " +
              "by ${job.generateStatusDebugText()}"
      ))
    }
    pendingReports[printer.id] = report
    mainThread.executeDelayed(report, BLOCKED_AFTER_MS)
  }

  override fun printerReleased(printer: HardwarePrinter) {
    pendingReports.remove(printer.id)?.let(mainThread::cancel)
  }

  companion object {
    const val BLOCKED_AFTER_MS = 60_000L
  }
}
