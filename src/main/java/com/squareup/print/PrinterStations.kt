package com.squareup.print

import io.reactivex.Observable

/** The printer stations set up on the device: each a role (receipts, tickets...) and a printer. */
interface PrinterStations {
  fun hasEnabledStations(): Boolean

  fun hasEnabledKitchenPrintingStations(): Boolean

  fun hasEnabledOnlineKitchenPrintingStations(): Boolean

  fun hasEnabledStationsFor(hardwarePrinterId: String): Boolean

  fun hasEnabledStationsForAnyRoleIn(vararg roles: PrinterStation.Role): Boolean

  fun hasEnabledInternalStation(): Boolean

  fun hasEnabledInternalStationsForAnyRoleIn(vararg roles: PrinterStation.Role): Boolean

  fun hasEnabledExternalStationsForAnyRoleIn(vararg roles: PrinterStation.Role): Boolean

  fun getPrinterStationById(uuid: String): PrinterStation?

  /** Adds the station, or keeps the one already under its id; stores the change. */
  fun addNewPrinterStationByUuid(printerStation: PrinterStation)

  fun deletePrinterStation(stationUuid: String)

  fun getAllEnabledStations(): List<PrinterStation>

  fun allEnabledStations(): Observable<List<PrinterStation>>

  fun getAllStations(): List<PrinterStation>

  fun allStations(): Observable<List<PrinterStation>>

  fun getDisabledStations(): List<PrinterStation>

  fun getEnabledStationsFor(role: PrinterStation.Role): List<PrinterStation>

  fun getEnabledStationsFor(jobTypeKey: String): List<PrinterStation>

  fun getEnabledInternalStationsFor(role: PrinterStation.Role): List<PrinterStation>

  fun getEnabledInternalStationsWithoutPaperCutterFor(role: PrinterStation.Role): List<PrinterStation>

  fun getEnabledExternalStationsFor(role: PrinterStation.Role): List<PrinterStation>

  fun getEnabledExternalStationsFor(jobTypeKey: String): List<PrinterStation>

  fun getNumberOfEnabledStationsFor(role: PrinterStation.Role): Int

  /** The names of the stations that print on the printer, as one list for display. */
  fun getDisplayableStationsStringForPrinter(hardwarePrinterId: String): String

  fun isTicketAutoNumberingEnabled(): Boolean
}
