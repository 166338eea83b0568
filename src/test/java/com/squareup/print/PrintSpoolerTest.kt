/*
 * Drives a PrintSpooler over a SQLite print job queue in a temporary folder, with a fake printer
 * and a router that finds that printer only while the current tracker lists it. Jobs run through
 * an inline executor and main thread, so enqueueForPrint has already tried the printer when it
 * returns, and a failed job stays in the queue. The tests cover a job printed at once, a failed
 * job read back by a new queue and tracker and printed once its printer returns, and a failure
 * shown in a popup and printed again when the popup is dismissed.
 */
package com.squareup.print

import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.print.PrintJob.PrintAttempt
import com.squareup.print.PrintJob.PrintAttempt.Result
import com.squareup.print.PrintTargetRouter.Route
import com.squareup.print.sections.FulfillmentSection
import com.squareup.print.text.ImpactTextBuilder
import com.squareup.print.text.RenderedRows
import com.squareup.analytics.RegisterActionName
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.lang.reflect.Proxy
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.squareup.ui.print.PrintErrorPopupPresenter
import com.squareup.util.Res
import shadow.mortar.MortarScope
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrintSpoolerTest {
  @get:Rule val folder = TemporaryFolder()

  /** A ticket for the kitchen: the recipient of a delivery. */
  class DeliveryTicket(val recipient: String) : PrintablePayload() {
    override fun renderBitmap(
      thermalBitmapBuilder: ThermalBitmapBuilder,
      isReprint: Boolean
    ): Bitmap {
      FulfillmentSection("Deliver to", recipient, null, null).renderBitmap(thermalBitmapBuilder)
      return thermalBitmapBuilder.render()
    }

    override fun getAnalyticsPrintJobType() = "ticket"

    override fun getAnalyticsName() = RegisterActionName.PRINT_TICKET_PAPER
  }

  /**
   * A hardware printer that keeps each bitmap it prints. While working is false, a bitmap print
   * reports PRINTER_OFFLINE_ERROR and keeps nothing. Text printing and opening the cash drawer
   * throw.
   */
  class KitchenPrinter(var working: Boolean) : HardwarePrinter(
      "Star", "TSP100", ConnectionType.TCP, true, false, "00:11:22:33:44:55", "10.0.0.2",
      BitmapRenderingSpecs(576, 203), TextRenderingSpecs(48)
  ) {
    val printed = mutableListOf<Bitmap>()

    override fun getPaperWidth() = PaperWidth.values().first()

    override fun performPrint(
      bitmap: Bitmap,
      printTimingData: PrintTimingData
    ): PrintAttempt {
      if (!working) return PrintAttempt(Result.PRINTER_OFFLINE_ERROR, hardwareInfo, null,
          printTimingData)
      printed += bitmap
      return PrintAttempt(Result.SUCCESS, hardwareInfo, null, printTimingData)
    }

    override fun performPrint(
      renderedRows: RenderedRows,
      printTimingData: PrintTimingData
    ) = throw UnsupportedOperationException()

    override fun performOpenCashDrawer() = throw UnsupportedOperationException()
  }

  /**
   * A preference held only in memory. It always counts as set, its default is its current value,
   * and its observable emits that value once.
   */
  private class MemoryPreference<T : Any>(private var value: T) : Preference<T> {
    override fun key() = "memory"
    override fun defaultValue() = value
    override fun get() = value
    override fun isSet() = true
    override fun set(value: T) {
      this.value = value
    }
    override fun delete() = Unit
    override fun asObservable(): Observable<T> = Observable.just(value)
    override fun asConsumer(): Consumer<in T> = Consumer { set(it) }
  }

  private val inline = Executor { it.run() }
  private val mainThread = object : MainThread {
    override fun execute(command: Runnable) = command.run()
    override fun executeDelayed(runnable: Runnable, delayMillis: Long) = Unit
    override fun cancel(runnable: Runnable) = Unit
  }
  private val anyThread = object : ThreadEnforcer {
    override val isTargetThread = true
  }
  private val inlineService = object : AbstractExecutorService() {
    override fun execute(command: Runnable) = command.run()
    override fun shutdown() = Unit
    override fun shutdownNow() = emptyList<Runnable>()
    override fun isShutdown() = false
    override fun isTerminated() = false
    override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
  }
  /**
   * Every Analytics call returns null, so only methods with object or void results can be called
   * on it.
   */
  private val analytics = Proxy.newProxyInstance(
      Analytics::class.java.classLoader, arrayOf(Analytics::class.java)
  ) { _, _, _ -> null } as Analytics
  private val clock = object : Clock {
    override fun getCurrentTimeMillis() = 1_000L
    override fun getElapsedRealtime() = 1_000L
    override fun getElapsedRealtimeNanos() = 1_000_000_000L
    override fun getUptimeMillis() = 1_000L
  }

  /**
   * A new tracker starts with no stored printers. The router reads the tracker field on each
   * route, while a spooler keeps the instance that was current when it was built.
   */
  private fun newTracker() = HardwarePrinterTracker(MemoryPreference(emptyMap()), analytics)
  private var tracker = newTracker()
  /**
   * Starts out not working; the tests switch it on before or after enqueueing.
   */
  private val printer = KitchenPrinter(working = false)
  private val kitchen = object : PrintTarget {
    override val id = "kitchen"
    override val name = "Kitchen"
  }
  /**
   * Every target id maps to kitchen. A printer is returned only if the current tracker lists the
   * test printer's id.
   */
  private val router = object : PrintTargetRouter {
    override fun route(targetId: String): Route =
      tracker.getHardwarePrinter(printer.id)?.let { Route.Printer(kitchen, it) }
          ?: Route.PrinterNotAvailable(kitchen)
  }
  private val renderer = object : PayloadRenderer {
    override fun renderBitmap(payload: PrintablePayload, printer: HardwarePrinter, isReprint: Boolean) =
      payload.renderBitmap(ThermalBitmapBuilder(printer.bitmapRenderingSpecs.dotsPerLine, false),
          isReprint)

    override fun renderText(payload: PrintablePayload, printer: HardwarePrinter, isReprint: Boolean) =
      payload.renderText(ImpactTextBuilder(printer.textRenderingSpecs.maxLineLength), isReprint)
  }

  private fun jobQueue() = SqlitePrintJobQueue(
      RuntimeEnvironment.getApplication(), folder.root, Gson()
  )

  /**
   * Takes whatever tracker the field holds at call time, so a spooler built after the tracker is
   * replaced uses the new one.
   */
  private fun spooler(queue: PrintJobQueue) = PrintSpooler(
      renderer, router, tracker, FileThreadPrintQueueExecutor(queue, mainThread, inline, anyThread),
      RegisterHardwarePrinterExecutor(inlineService, mainThread, anyThread), analytics,
      RealBlockedPrinterLogRunner(mainThread), mainThread, clock, anyThread
  )

  @Test fun aJobPrintsOnItsTargetsPrinterAndLeavesTheQueue() {
    printer.working = true
    tracker.setAvailableHardwarePrinters(mapOf(printer.id to printer))
    val queue = jobQueue()
    val spooler = spooler(queue)
    val seen = spooler.attemptedPrintJobs().test()

    val job = spooler.enqueueForPrint(kitchen, DeliveryTicket("Grace"), "Ticket", null)

    assertEquals(job, seen.values().single())
    assertEquals(Result.SUCCESS, job.latestPrintAttempt.result)
    assertEquals(1, printer.printed.size)
    assertTrue(queue.retrieveAllJobs().isEmpty())
  }

  @Test fun aFailedJobIsKeptAcrossARestartAndPrintsWhenItsPrinterComesBack() {
    // The printer is not listed in this tracker, so routing finds no printer and the job fails as
    // HARDWARE_PRINTER_NOT_AVAILABLE rather than as offline.
    val job = spooler(jobQueue()).enqueueForPrint(kitchen, DeliveryTicket("Ada"), "Ticket", "bill-1")

    // The app restarts: the queue is read from its database again.
    tracker = newTracker()
    // A new queue over the same folder reads back the job the first spooler wrote, payload
    // included.
    val queue = jobQueue()
    val kept = queue.retrieveFailedJobs().single()
    assertEquals(job.jobId, kept.jobId)
    assertEquals(Result.HARDWARE_PRINTER_NOT_AVAILABLE, kept.latestPrintAttempt.result)
    assertEquals("Ada", (kept.payload as DeliveryTicket).recipient)

    val spooler = spooler(queue)
    val seen = spooler.attemptedPrintJobs().test()
    printer.working = true
    // Listing the working printer in the tracker is enough to retry the kept job: exactly one
    // attempt is seen, and it succeeds.
    tracker.setAvailableHardwarePrinters(mapOf(printer.id to printer))

    assertEquals(Result.SUCCESS, seen.values().single().latestPrintAttempt.result)
    assertEquals(1, printer.printed.size)
    assertTrue(queue.retrieveAllJobs().isEmpty())
  }

  @Test fun aFailingJobIsToldToTheSellerAndPrintsAgainWhenAsked() {
    // The printer is listed but not working, so the job's print attempt fails.
    tracker.setAvailableHardwarePrinters(mapOf(printer.id to printer))
    val queue = jobQueue()
    val spooler = spooler(queue)
    val popup = object : PrintErrorPopupPresenter(
        spooler, analytics, Res.RealRes(RuntimeEnvironment.getApplication().resources)
    ) {
      // Calls onEnterScope with a new Mortar root scope named "print", before any job is enqueued.
      fun enter() = onEnterScope(MortarScope.buildRootScope().build("print"))
    }
    popup.enter()

    spooler.enqueueForPrint(kitchen, DeliveryTicket("Ada"), "Ticket", null)
    assertEquals("Star TSP100 455 is not available.", popup.showing()!!.message)

    printer.working = true
    // Dismissing with true, now that the printer works, prints the job, closes the popup and
    // empties the queue.
    popup.onDismissed(true)
    assertNull(popup.showing())
    assertEquals(1, printer.printed.size)
    assertTrue(queue.retrieveAllJobs().isEmpty())
  }
}
