package com.squareup.connectedperipherals

import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.barcodescanners.BarcodeScanner
import com.squareup.barcodescanners.BarcodeScannerTracker
import com.squareup.cardreader.RealCardReaderHub
import com.squareup.cashdrawer.NoOpCashDrawerTracker
import com.squareup.print.HardwarePrinter.HardwareInfo
import com.squareup.print.HardwarePrinterTracker
import com.squareup.protos.common.payment.ConnectedPeripheral
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.MainThread
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectedPeripheralsLoggerTest {
  /**
   * Every analytics call returns null.
   */
  private val analytics = Proxy.newProxyInstance(
      Analytics::class.java.classLoader, arrayOf(Analytics::class.java)
  ) { _, _, _ -> null } as Analytics
  private val sameThread = ThreadEnforcer { Thread.currentThread() }
  /**
   * Runs commands immediately on the caller and ignores any delay, so tracker updates are in place
   * before the logger reads them.
   */
  private val mainThread = object : MainThread {
    override fun execute(command: Runnable) = command.run()
    override fun executeDelayed(runnable: Runnable, delayMillis: Long) = runnable.run()
    override fun cancel(runnable: Runnable) = Unit
  }

  /**
   * get returns an empty map, so the printer tracker starts with no cached printers; every other
   * Preference method returns null.
   */
  @Suppress("UNCHECKED_CAST")
  private val noPrintersCached = Proxy.newProxyInstance(
      Preference::class.java.classLoader, arrayOf(Preference::class.java)
  ) { _, method, _ -> if (method.name == "get") emptyMap<String, Any>() else null }
      as Preference<Map<String, HardwareInfo>>

  @Test fun aTendersMetadataListsTheConnectedScannerAndNothingElse() {
    val scanners = BarcodeScannerTracker(mainThread, sameThread, analytics)
    // Registering the scanner puts it in the tracker before the providers are built.
    scanners.barcodeScannerConnected(object : BarcodeScanner {
      override val id = "usb-7"
      override val name = "Counter scanner"
    })
    // One provider per peripheral kind; only the scanner tracker holds a device.
    val providers = ConnectedPeripheralsModule.provideConnectedPeripheralsLoggingProviders(
        ConnectedCardReadersLoggingProvider(RealCardReaderHub(sameThread)),
        ConnectedCashDrawersLoggingProvider(NoOpCashDrawerTracker()),
        ConnectedBarcodeScannersLoggingProvider(scanners),
        ConnectedPrintersLoggingProvider(HardwarePrinterTracker(noPrintersCached, analytics))
    )
    val logger = ConnectedPeripheralsLogger(
        providers, Schedulers.trampoline(), sameThread, "6.1", 61, "install-1"
    )

    val peripherals = logger.getPeripheralMetaData().connected_peripherals
    // The empty trackers add nothing to the list.
    assertEquals(1, peripherals.size)
    with(peripherals.single()) {
      assertEquals("usb-7", unique_identifier)
      assertEquals("BarcodeScanner", device_type)
      assertEquals("Counter scanner", model_name)
      // The logger reports the scanner's connection type as USB.
      assertEquals(ConnectedPeripheral.ConnectionType.USB, connection_type)
    }
  }
}
