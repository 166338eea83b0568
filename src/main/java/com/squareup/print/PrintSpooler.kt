package com.squareup.print

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.analytics.Analytics
import com.squareup.print.PrintJob.PrintAttempt
import com.squareup.print.PrintJob.PrintAttempt.Result
import com.squareup.print.PrintTargetRouter.Route
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import io.reactivex.Observable
import java.util.ArrayDeque
import shadow.timber.log.Timber

/**
 * Takes print jobs and prints them: each job is first written to the print job queue, then sent to
 * the printer of its target, one job at a time per printer. A job that printed leaves the queue; a
 * job that failed stays there with its last attempt, to be printed again. Everything here runs on
 * the main thread; the queue is written on the file thread and printers are driven in the
 * background.
 */
class PrintSpooler(
  private val payloadRenderer: PayloadRenderer,
  private val targetRouter: PrintTargetRouter,
  private val hardwarePrinterTracker: HardwarePrinterTracker,
  private val printQueueExecutor: PrintQueueExecutor,
  private val hardwarePrinterExecutor: HardwarePrinterExecutor,
  @Suppress("unused") private val analytics: Analytics,
  private val blockedPrinterLogRunner: BlockedPrinterLogRunner,
  private val mainThread: MainThread,
  private val clock: Clock,
  private val mainThreadEnforcer: ThreadEnforcer
) {
  /** Hears of every job the spooler takes and of every attempt to print one. */
  interface PrintJobStatusListener {
    fun onPrintJobEnqueued(job: PrintJob)

    fun onPrintJobAttempted(job: PrintJob)
  }

  private val listeners = mutableSetOf<PrintJobStatusListener>()
  private val attemptedJobs = PublishRelay.create<PrintJob>()

  /** Jobs waiting for a printer that another job holds, by printer id. */
  private val waitingJobs = mutableMapOf<String, ArrayDeque<PrintJob>>()

  init {
    // A printer that comes back prints the jobs that failed for want of it.
    hardwarePrinterTracker.addListener(object : HardwarePrinterTracker.Listener {
      override fun printerConnected(printer: HardwarePrinter) = reprintFailedJobsFor(printer)

      override fun printerDisconnected(printer: HardwarePrinter) = Unit
    })
  }

  fun addPrintJobStatusListener(listener: PrintJobStatusListener) {
    mainThreadEnforcer.confine()
    listeners += listener
  }

  fun removePrintJobStatusListener(listener: PrintJobStatusListener) {
    mainThreadEnforcer.confine()
    listeners -= listener
  }

  /** Emits each job after an attempt to print it, with the attempt's result. */
  fun attemptedPrintJobs(): Observable<PrintJob> = attemptedJobs

  /** Prints [printablePayload] on the printer of [printTarget]. */
  fun enqueueForPrint(
    printTarget: PrintTarget,
    printablePayload: PrintablePayload,
    jobTitle: String,
    sourceIdentifier: String?
  ): PrintJob {
    mainThreadEnforcer.confine()
    val job = PrintJob(printTarget, printablePayload, jobTitle, false, sourceIdentifier)
    job.printTimingData.enqueuing(clock)
    listeners.forEach { it.onPrintJobEnqueued(job) }
    printQueueExecutor.execute(PrintWork { it.enqueueNewJob(job) }) { print(job) }
    return job
  }

  /** Prints a job again, such as one that failed. */
  fun reprint(job: PrintJob) {
    mainThreadEnforcer.confine()
    job.resetPrintTimingData()
    job.printTimingData.enqueuing(clock)
    print(job)
  }

  private fun print(job: PrintJob) {
    when (val route = targetRouter.route(job.targetId)) {
      Route.TargetUnresolvable -> finishAttempt(job, attempt(job, Result.TARGET_UNRESOLVABLE, null))
      is Route.TargetHasNoPrinter ->
        finishAttempt(job, attempt(job, Result.TARGET_HAS_NO_PRINTER, null))
      is Route.PrinterNotAvailable ->
        finishAttempt(job, attempt(job, Result.HARDWARE_PRINTER_NOT_AVAILABLE, null))
      is Route.Printer -> printOn(route.hardwarePrinter, job)
    }
  }

  private fun printOn(
    printer: HardwarePrinter,
    job: PrintJob
  ) {
    job.setHardwareInfo(printer.hardwareInfo)
    if (hardwarePrinterExecutor.isHardwarePrinterClaimed(printer)) {
      waitingJobs.getOrPut(printer.id) { ArrayDeque() }.addLast(job)
      return
    }

    blockedPrinterLogRunner.printerClaimed(printer, job)
    var result: PrintAttempt? = null
    hardwarePrinterExecutor.claimHardwarePrinterAndExecute(
        printer,
        { result = sendToPrinter(printer, job) },
        {
          hardwarePrinterExecutor.releaseHardwarePrinter(printer)
          blockedPrinterLogRunner.printerReleased(printer)
          finishAttempt(job, result ?: attempt(job, Result.UNRELIABLE_FAILURE, printer))
          waitingJobs[printer.id]?.pollFirst()?.let { print(it) }
        }
    )
  }

  /** Runs in the background, holding the printer. */
  private fun sendToPrinter(
    printer: HardwarePrinter,
    job: PrintJob
  ): PrintAttempt = try {
    val isReprint = job.isReprint
    if (printer.hardwareInfo.supportsRasterMode) {
      printer.performPrint(payloadRenderer.renderBitmap(job.payload, printer, isReprint),
          job.printTimingData)
    } else {
      printer.performPrint(payloadRenderer.renderText(job.payload, printer, isReprint),
          job.printTimingData)
    }
  } catch (e: RuntimeException) {
    Timber.tag(TAG).w(e, "Failed to print %s", job)
    attempt(job, Result.UNRELIABLE_FAILURE, printer)
  }

  private fun finishAttempt(
    job: PrintJob,
    attempt: PrintAttempt
  ) {
    job.incrementPrintAttempts()
    job.setPrintAttempt(attempt)
    if (attempt.result == Result.SUCCESS) {
      job.printTimingData.finished(clock)
      printQueueExecutor.execute(PrintWork { it.removeJob(job.jobId) })
    } else {
      printQueueExecutor.execute(PrintWork { it.updateJob(job) })
    }
    Timber.tag(TAG).d(job.generateStatusDebugText())
    listeners.forEach { it.onPrintJobAttempted(job) }
    attemptedJobs.accept(job)
  }

  private fun reprintFailedJobsFor(printer: HardwarePrinter) {
    printQueueExecutor.execute(PrintTask { queue -> queue.retrieveFailedJobs() }) { result ->
      result.get()
          .filter { job ->
            val route = targetRouter.route(job.targetId)
            route is Route.Printer && route.hardwarePrinter.id == printer.id
          }
          .forEach { reprint(it) }
    }
  }

  private fun attempt(
    job: PrintJob,
    result: Result,
    printer: HardwarePrinter?
  ) = PrintAttempt(result, printer?.hardwareInfo ?: job.hardwareInfo(), null, job.printTimingData)

  private companion object {
    const val TAG = "PrintSpooler"
  }
}
