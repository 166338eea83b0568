package com.squareup.print

import com.squareup.cdx.printerstations.jobtype.OrderTicketPrintSettings
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobType.Keys.InPersonOrderTicketPrintSettingsKey
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobType.Keys.OnlineOrderTicketPrinterSettingsKey
import com.squareup.sdk.reader.api.R

/**
 * A printer station: a named set of print jobs (its roles, or job types) sent to one printer, and
 * the settings of how they print.
 */
interface PrinterStation : PrintTarget {
  /** What a station prints, and the label its print jobs are titled with. */
  enum class Role(@JvmField val stringResId: Int) {
    RECEIPTS(R.string.buyer_printed_receipt_title),
    STUBS(R.string.printer_stations_order_ticket_stub_label),
    TICKETS(R.string.printer_station_role_ticket)
  }

  val isEnabled: Boolean

  /** The id of the printer the station prints on; blank while none is chosen. */
  val selectedHardwarePrinterId: String

  val configuration: Configuration

  val isPrintCompactTicketsEnabled: Boolean

  /** The station's toggle for printing each item on a ticket of its own. */
  val isPrintATicketForEachItemEnabled: Boolean

  val isAutoPrintItemizedReceiptsEnabled: Boolean

  fun hasHardwarePrinterSelected(): Boolean

  fun hasAnyRoleIn(vararg roles: Role): Boolean

  fun hasAnyJobTypeKeyIn(vararg jobTypeKeys: String): Boolean

  fun hasAutomaticPaperCutter(): Boolean

  fun isEnabledForCategoryId(categoryId: String?): Boolean

  fun printsUncategorizedItems(): Boolean

  /** Stores [configuration] as the station's. */
  fun commit(configuration: Configuration)

  /** How a station is set up: its name, printer, whether the printer is built in, its jobs. */
  data class Configuration(
    val name: String,
    val selectedHardwarePrinterId: String,
    val internal: Boolean,
    val jobTypeKeys: Set<String>,
    /** How the station prints order tickets, for orders taken in person and online. */
    val inPersonOrderTicketPrintSettings: OrderTicketPrintSettings =
      orderTicketPrintSettings(InPersonOrderTicketPrintSettingsKey, jobTypeKeys),
    val onlineOrderTicketPrintSettings: OrderTicketPrintSettings =
      orderTicketPrintSettings(OnlineOrderTicketPrinterSettingsKey, jobTypeKeys)
  ) {
    fun isConfiguredFor(jobTypeKey: String): Boolean = jobTypeKey in jobTypeKeys

    fun buildUpon(): Builder = Builder(this)

    class Builder(private var configuration: Configuration) {
      fun setSelectedHardwarePrinterId(selectedHardwarePrinterId: String): Builder = apply {
        configuration = configuration.copy(selectedHardwarePrinterId = selectedHardwarePrinterId)
      }

      fun build(): Configuration = configuration
    }
  }
}

/** A station's order-ticket settings until it keeps its own: on with its job, every category. */
private fun orderTicketPrintSettings(key: String, jobTypeKeys: Set<String>) =
  OrderTicketPrintSettings(key, key in jobTypeKeys, emptySet(), true, false, false, false)
