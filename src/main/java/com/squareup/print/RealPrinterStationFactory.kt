/*
 * Keeps each printer station's settings in shared preferences under keys built from the station's
 * id, so stations with different ids never share a value. generate only wraps the id and the
 * preferences. No value is read when the station is made: every property calls get() on its stored
 * preference, so a commit shows up on the next read. commit writes only name, printer id, internal
 * flag and job types. The other settings are only read here, each falling back to its default.
 */
package com.squareup.print

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import javax.inject.Inject

/** Makes the printer stations kept in the logged-in user's preferences, one set of keys each. */
class RealPrinterStationFactory @Inject constructor(
  private val preferences: RxSharedPreferences
) : PrinterStationFactory {
  override fun generate(uuid: String): PrinterStation = PreferencesPrinterStation(uuid, preferences)

  /**
   * A printer station read from, and committed to, the preferences kept under its id. It prints
   * once it has a printer and something to print.
   */
  private class PreferencesPrinterStation(
    override val id: String,
    preferences: RxSharedPreferences
  ) : PrinterStation {
    private val stationName = preferences.getString(key("name"), "")
    private val printerId = preferences.getString(key("printer-id"), "")
    private val internal = preferences.getBoolean(key("internal"), false)
    private val jobTypeKeys = preferences.getStringSet(key("job-types"), emptySet())
    private val compactTickets = preferences.getBoolean(key("compact-tickets"), false)
    private val ticketForEachItem = preferences.getBoolean(key("ticket-for-each-item"), false)
    private val autoPrintReceipts = preferences.getBoolean(key("auto-print-receipts"), false)
    private val paperCutter = preferences.getBoolean(key("paper-cutter"), false)
    private val categoryIds = preferences.getStringSet(key("category-ids"), emptySet())
    // This is the only setting here that defaults to true, so a station with nothing stored counts
    // as printing uncategorized items.
    private val uncategorized = preferences.getBoolean(key("uncategorized"), true)

    // Example: id "abc" and setting "name" give the key "printer-station-abc-name".
    private fun key(setting: String) = "printer-station-$id-$setting"

    override val configuration: PrinterStation.Configuration
      get() = PrinterStation.Configuration(
          stationName.get(), printerId.get(), internal.get(), jobTypeKeys.get()
      )

    override val name: String
      get() = stationName.get()

    // A station with a printer chosen but no job types, or with job types but a blank printer id,
    // counts as disabled.
    override val isEnabled: Boolean
      get() = hasHardwarePrinterSelected() && jobTypeKeys.get().isNotEmpty()

    override val selectedHardwarePrinterId: String
      get() = printerId.get()

    override val isPrintCompactTicketsEnabled: Boolean
      get() = compactTickets.get()

    override val isPrintATicketForEachItemEnabled: Boolean
      get() = ticketForEachItem.get()

    override val isAutoPrintItemizedReceiptsEnabled: Boolean
      get() = autoPrintReceipts.get()

    // isNotBlank treats both the default empty string and a whitespace-only id as no printer.
    override fun hasHardwarePrinterSelected(): Boolean = printerId.get().isNotBlank()

    // A role matches when any one of its keys is stored. Example: a station whose only stored key
    // is "OnlineOrderTicket" has the TICKETS role but not RECEIPTS or STUBS.
    override fun hasAnyRoleIn(vararg roles: PrinterStation.Role): Boolean =
      roles.any { role -> role.jobTypeKeys().any { it in jobTypeKeys.get() } }

    override fun hasAnyJobTypeKeyIn(vararg jobTypeKeys: String): Boolean =
      jobTypeKeys.any { it in this.jobTypeKeys.get() }

    override fun hasAutomaticPaperCutter(): Boolean = paperCutter.get()

    // A null category id always gives false, whatever ids are stored.
    override fun isEnabledForCategoryId(categoryId: String?): Boolean =
      categoryId != null && categoryId in categoryIds.get()

    override fun printsUncategorizedItems(): Boolean = uncategorized.get()

    override fun commit(configuration: PrinterStation.Configuration) {
      stationName.set(configuration.name)
      printerId.set(configuration.selectedHardwarePrinterId)
      internal.set(configuration.internal)
      jobTypeKeys.set(configuration.jobTypeKeys)
    }

    // The !! throws if a read ever yields null. Each preference here is created with a non-null
    // default.
    private fun <T : Any> Preference<T>.get(): T = get()!!

    /** The job types that a station of this role prints. */
    private fun PrinterStation.Role.jobTypeKeys(): List<String> = when (this) {
      PrinterStation.Role.RECEIPTS -> listOf("Receipt")
      PrinterStation.Role.TICKETS -> listOf("InPersonOrderTicket", "OnlineOrderTicket")
      PrinterStation.Role.STUBS -> listOf("OrderTicketStub")
    }
  }
}
