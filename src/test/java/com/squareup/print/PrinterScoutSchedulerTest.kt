/*
 * Checks that PrinterScoutScheduler, once registered in a Mortar scope, runs each scout it is
 * given, passes what they find to the hardware printer tracker, and scans again after thirty
 * simulated seconds. The two TestScouts return whatever lists the test assigns. The Now executors
 * run every command at once, so all timing comes from the Robolectric main looper. The test
 * expects the tracker to keep only the models it supports. It also expects a printer missing from
 * the latest scan to be reported through printerDisconnected.
 */
package com.squareup.print

import android.os.Looper
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.settings.server.Features
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import com.squareup.thread.executor.SerialExecutor
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shadow.mortar.MortarScope

@RunWith(RobolectricTestRunner::class)
class PrinterScoutSchedulerTest {
  /**
   * Builds a dynamic proxy for interface T whose methods return false when declared to return a
   * primitive boolean and null otherwise, so it suits only calls that return booleans or objects.
   */
  private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T

  /**
   * Stands in for both the serial and the main-thread executor: execute and executeDelayed run the
   * runnable synchronously on the caller and ignore the delay, and cancel does nothing.
   */
  private object Now : SerialExecutor, MainThread {
    override fun execute(command: Runnable) = command.run()
    override fun executeDelayed(runnable: Runnable, delayMillis: Long) = runnable.run()
    override fun cancel(runnable: Runnable) = Unit
  }

  /** Finds what the test puts on its network. */
  private class TestScout : PrinterScout(Now, Now) {
    /**
     * Mutable so the test can change what the next scan returns between ticks.
     */
    var onNetwork = listOf<HardwarePrinter>()
    override fun findPrinters() = onNetwork
  }

  private val star = StarMicronicsPrinter.Factory()
  private fun printer(model: String, mac: String) =
    star.create("TCP:10.0.0.$mac", model, ConnectionType.TCP, "00:11:62:00:00:$mac", "10.0.0.$mac")

  @Test fun theScoutsFindPrintersEveryHalfMinuteAndTheTrackerKeepsTheSupportedOnesTheyLastFound() {
    val tracker = PrintModule.provideHardwarePrinterTracker(
        Gson(), RxSharedPreferences.create(RuntimeEnvironment.getApplication().getSharedPreferences("d", 0)),
        nothing<Analytics>()
    )
    val gone = mutableListOf<String>()
    tracker.addListener(object : HardwarePrinterTracker.Listener {
      override fun printerConnected(printer: HardwarePrinter) = Unit
      override fun printerDisconnected(printer: HardwarePrinter) {
        gone += printer.hardwareInfo.model
      }
    })
    val network = TestScout()
    val usb = TestScout()
    // At first only the network scout finds printers, and Unknown-9 is the model the assertions
    // below expect the tracker to drop.
    network.onNetwork = listOf(printer("TSP143IIILAN", "01"), printer("Unknown-9", "02"))
    val scheduler = PrinterScoutScheduler(
        tracker, { setOf(network, usb) }, nothing<Features>(), ThreadEnforcer { Thread.currentThread() }
    )

    // The scheduler is registered into a child of a fresh root scope, and the first scan's result
    // is checked only after the main looper idles.
    MortarScope.buildRootScope().build("activity").register(scheduler)
    shadowOf(Looper.getMainLooper()).idle()
    // Unknown-9 is absent, so only the supported model is kept; the next assertion expects it to
    // support raster mode but not text mode.
    assertEquals(listOf("TSP143IIILAN"), tracker.allPrinters.map { it.hardwareInfo.model })
    assertEquals(listOf(true to false), tracker.allPrinters.map {
      it.hardwareInfo.supportsRasterMode to it.hardwareInfo.supportsTextMode
    })

    network.onNetwork = emptyList()
    usb.onNetwork = listOf(printer("TSP654", "03"))
    // Advancing the looper 30 seconds brings the next scan, which finds TSP654 only through the
    // usb scout, so the vanished network printer is recorded by the listener.
    shadowOf(Looper.getMainLooper()).idleFor(30, SECONDS)
    assertEquals(listOf("TSP654"), tracker.allPrinters.map { it.hardwareInfo.model })
    assertEquals(listOf("TSP143IIILAN"), gone)
  }
}
