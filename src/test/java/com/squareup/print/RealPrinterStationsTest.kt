/*
 * Checks that a printer station committed through RealPrinterStationFactory and added through one
 * RealPrinterStations can be found by its role from a second RealPrinterStations, as after a
 * restart. Both instances read the same "user-1" shared preferences, and the stored data is their
 * only link.
 */
package com.squareup.print

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting
import com.squareup.util.Res
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealPrinterStationsTest {
  private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
      T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as T

  /**
   * One preferences store is shared by the factory and every stations() call, and the station list
   * is read from its "printer-stations" string set.
   */
  private val preferences = RxSharedPreferences.create(
      RuntimeEnvironment.getApplication().getSharedPreferences("user-1", 0)
  )

  /** The user's stations, as the logged-in scope opens them. */
  private fun stations(): PrinterStations {
    // Each call builds a fresh RealPrinterStations, so nothing held in memory carries over between
    // calls.
    val factory = RealPrinterStationFactory(preferences)
    return RealPrinterStations(
        factory, preferences.getStringSet("printer-stations"), nothing<Res>(),
        nothing<OrderTicketAutoNumberingSetting>()
    )
  }

  @Test fun aStationSetUpForReceiptsIsFoundForItsRoleAfterARestart() {
    val station = RealPrinterStationFactory(preferences).generate("station-1")
    // The configuration gives the name, the selected printer id, a false flag and the roles, and
    // "Receipt" is the role expected to match Role.RECEIPTS below.
    station.commit(PrinterStation.Configuration("Front counter", "printer-1", false, setOf("Receipt")))
    stations().addNewPrinterStationByUuid(station)

    // This second instance sees only what the first one stored in preferences.
    val reopened = stations()

    val receipts = reopened.getEnabledStationsFor(PrinterStation.Role.RECEIPTS).single()
    assertEquals("station-1", receipts.id)
    assertEquals("Front counter", receipts.name)
    assertEquals("printer-1", receipts.selectedHardwarePrinterId)
    // The only role given was Receipt, so no kitchen printing station is enabled.
    assertFalse(reopened.hasEnabledKitchenPrintingStations())
  }
}
