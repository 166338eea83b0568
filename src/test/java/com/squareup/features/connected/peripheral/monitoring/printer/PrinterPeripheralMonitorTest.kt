/*
 * Wires a real PrintSpooler, HardwarePrinterTracker and SQLite print queue to
 * PrinterPeripheralMonitorScopeRunner. The test checks the single event the runner puts in a
 * RealPeripheralEventTable as the printer connects, fails a print and drops off. Everything else
 * is stubbed to run inline: the main thread runs commands at once, every thread counts as the
 * target, the printer executor runs the work and its follow-up directly, and the clock is fixed.
 * This way each step finishes before the next assertion. Interfaces with many methods are stubbed
 * with the proxy helper, whose fallback answer is null.
 */
package com.squareup.features.connected.peripheral.monitoring.printer

import android.graphics.Bitmap
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.RealPeripheralEventTable
import com.squareup.print.ConnectionType
import com.squareup.print.FileThreadPrintQueueExecutor_Factory
import com.squareup.print.HardwarePrinter
import com.squareup.print.HardwarePrinter.BitmapRenderingSpecs
import com.squareup.print.HardwarePrinter.TextRenderingSpecs
import com.squareup.print.HardwarePrinterExecutor
import com.squareup.print.HardwarePrinterTracker
import com.squareup.print.PaperWidth
import com.squareup.print.PayloadRenderer
import com.squareup.print.PrintJob.PrintAttempt
import com.squareup.print.PrintJob.PrintAttempt.Result
import com.squareup.print.PrintSpooler
import com.squareup.print.PrintTarget
import com.squareup.print.PrintTargetRouter
import com.squareup.print.PrintTargetRouter.Route
import com.squareup.print.PrintTimingData
import com.squareup.print.PrintablePayload
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.print.RealBlockedPrinterLogRunner
import com.squareup.print.SqlitePrintJobQueue
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.text.ImpactTextBuilder
import com.squareup.print.text.RenderedRows
import com.squareup.settings.server.Features
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.util.Clock
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shadow.mortar.MortarScope

@RunWith(RobolectricTestRunner::class)
class PrinterPeripheralMonitorTest {
  /**
   * Holds the SQLite queue's files. The rule creates it for each test, and its root can only be
   * read after that, which is why the spooler is built lazily.
   */
  @get:Rule val folder = TemporaryFolder()

  private class Receipt : PrintablePayload() {
    // Renders the builder without adding anything, so printing goes through performPrint(Bitmap,
    // ...).
    override fun renderBitmap(thermalBitmapBuilder: ThermalBitmapBuilder, isReprint: Boolean): Bitmap =
      thermalBitmapBuilder.render()

    override fun getAnalyticsPrintJobType() = "receipt"

    override fun getAnalyticsName() = RegisterActionName.PRINT_TICKET_PAPER
  }

  /** A network printer whose next print ends as [result]. */
  private class NetworkPrinter(var result: Result) : HardwarePrinter(
      "Star", "TSP100", ConnectionType.TCP, true, false, "00:11:22:33:44:55", "10.0.0.2",
      BitmapRenderingSpecs(576, 203), TextRenderingSpecs(48)
  ) {
    override fun getPaperWidth() = PaperWidth.values().first()

    /**
     * Reports the current result with the printer's own hardware info, whatever the bitmap. The
     * text and cash drawer overrides throw, so only this path is expected to run.
     */
    override fun performPrint(bitmap: Bitmap, printTimingData: PrintTimingData) =
      PrintAttempt(result, hardwareInfo, null, printTimingData)

    override fun performPrint(renderedRows: RenderedRows, printTimingData: PrintTimingData) =
      throw UnsupportedOperationException()

    override fun performOpenCashDrawer() = throw UnsupportedOperationException()
  }

  /**
   * In-memory Preference: get returns the last value set, and asObservable emits only the value at
   * subscription time, with no later updates.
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

  /**
   * Builds a dynamic proxy for interface T that hands each call's method name and arguments to
   * answer. args is null for methods without parameters, so it is replaced by an empty array.
   */
  private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
      answer(method.name, args ?: emptyArray())
    } as T

  /**
   * Runs posted commands at once and drops delayed ones, so delayed work never runs in this test.
   */
  private val mainThread = object : MainThread {
    override fun execute(command: Runnable) = command.run()
    override fun executeDelayed(runnable: Runnable, delayMillis: Long) = Unit
    override fun cancel(runnable: Runnable) = Unit
  }
  private val anyThread = object : ThreadEnforcer {
    override val isTargetThread = true
  }
  /**
   * Runs the print work and then the main-thread follow-up on the calling thread, and never
   * reports a printer as claimed.
   */
  private val inlinePrinterExecutor = object : HardwarePrinterExecutor {
    override fun claimHardwarePrinterAndExecute(
      hardwarePrinter: HardwarePrinter,
      work: Runnable,
      afterWorkForMainThread: Runnable
    ) {
      work.run()
      afterWorkForMainThread.run()
    }

    override fun releaseHardwarePrinter(hardwarePrinter: HardwarePrinter) = Unit

    override fun isHardwarePrinterClaimed(hardwarePrinter: HardwarePrinter) = false
  }
  private val clock = object : Clock {
    override fun getCurrentTimeMillis() = 1_000L
    override fun getElapsedRealtime() = 1_000L
    override fun getElapsedRealtimeNanos() = 1_000_000_000L
    override fun getUptimeMillis() = 1_000L
  }
  /**
   * Answers every Analytics call with null, so it suits only methods that return void or an
   * object; the proxy throws when null is returned for a primitive result.
   */
  private val analytics = proxy<Analytics> { _, _ -> null }

  private val printer = NetworkPrinter(Result.SUCCESS)
  /**
   * Starts with no known printers; the stored map lives only in the MemoryPreference.
   */
  private val tracker = HardwarePrinterTracker(MemoryPreference(emptyMap()), analytics)
  private val kitchen = object : PrintTarget {
    override val id = "kitchen"
    override val name = "Kitchen"
  }
  /**
   * Routes any target to the kitchen on the printer while the tracker knows it, and otherwise
   * reports the kitchen's printer as unavailable.
   */
  private val router = object : PrintTargetRouter {
    override fun route(targetId: String): Route =
      tracker.getHardwarePrinter(printer.id)?.let { Route.Printer(kitchen, it) }
          ?: Route.PrinterNotAvailable(kitchen)
  }
  /**
   * Sizes the bitmap builder by the printer's dots per line and the text builder by its maximum
   * line length.
   */
  private val renderer = object : PayloadRenderer {
    override fun renderBitmap(payload: PrintablePayload, printer: HardwarePrinter, isReprint: Boolean) =
      payload.renderBitmap(ThermalBitmapBuilder(printer.bitmapRenderingSpecs.dotsPerLine, false), isReprint)

    override fun renderText(payload: PrintablePayload, printer: HardwarePrinter, isReprint: Boolean) =
      payload.renderText(ImpactTextBuilder(printer.textRenderingSpecs.maxLineLength), isReprint)
  }
  /**
   * Lazy, so the queue reads folder.root only after the rule has created the folder.
   */
  private val spooler by lazy {
    val queue = SqlitePrintJobQueue(RuntimeEnvironment.getApplication(), folder.root, Gson())
    PrintSpooler(
        renderer, router, tracker,
        FileThreadPrintQueueExecutor_Factory.newInstance(queue, mainThread, Executor { it.run() }, anyThread),
        inlinePrinterExecutor, analytics,
        RealBlockedPrinterLogRunner(mainThread), mainThread, clock, anyThread
    )
  }

  /** The kitchen station prints on the printer. */
  private val station = proxy<PrinterStation> { name, _ ->
    when (name) {
      "getSelectedHardwarePrinterId" -> printer.id
      else -> null
    }
  }
  /**
   * Gives fixed answers to the station queries, each naming the one kitchen station; any other
   * call returns null.
   */
  private val stations = proxy<PrinterStations> { name, _ ->
    when (name) {
      "allStations" -> Observable.just(listOf(station))
      "getAllStations" -> listOf(station)
      "hasEnabledStationsFor" -> true
      "getDisplayableStationsStringForPrinter" -> "Kitchen"
      else -> null
    }
  }
  /**
   * Enables only CPM_STATUS_BAR, the one feature the scope runner is given.
   */
  private val statusBarOn = object : Features {
    override fun isEnabled(feature: Features.Feature) = feature == Features.Feature.CPM_STATUS_BAR
    override fun enabled(feature: Features.Feature): Observable<Boolean> = Observable.just(isEnabled(feature))
    override fun getIndexedFeatures(): Set<Features.Feature> = emptySet()
  }

  @Test fun theTableFollowsAPrintersConnectionAndPrintResults() {
    val table = RealPeripheralEventTable()
    // Each emission of the table becomes a list, so current() can require exactly one event with
    // single().
    val events = table.eventStateStream.map { it.toList() }.test()
    val runner = PrinterPeripheralMonitorScopeRunner(
        PrinterPeripheralMonitor(tracker, spooler, stations), statusBarOn, table
    )
    // Registered before the tracker learns of the printer; each later step reads the one event the
    // table then holds.
    MortarScope.buildRootScope().build("root").register(runner)
    fun current(): PeripheralEvent = events.values().last().single()

    // Making the printer available gives a PrinterReady event keyed by the printer's id, with
    // READY priority.
    tracker.setAvailableHardwarePrinters(mapOf(printer.id to printer))
    assertEquals(PrinterPeripheralMonitorEvent.PrinterReady::class, current()::class)
    assertEquals(printer.id, current().key)
    assertEquals(EventPriority.READY, current().priority)

    // The next print ends with the cover open. The spooler runs it inline, so the event is already
    // CoverOpen at CRITICAL when it is checked.
    printer.result = Result.PRINTER_COVER_OPEN
    spooler.enqueueForPrint(kitchen, Receipt(), "Receipt", null)
    assertEquals(PrinterPeripheralMonitorEvent.CoverOpen::class, current()::class)
    assertEquals(EventPriority.CRITICAL, current().priority)

    // A network printer that still has a station is offline, not gone, when it drops off.
    tracker.setAvailableHardwarePrinters(emptyMap())
    assertEquals(PrinterPeripheralMonitorEvent.PrinterOffline::class, current()::class)
  }
}
