package com.squareup.cdx.printerstations.jobtype

import com.squareup.cdx.printerstations.jobtype.PrinterStationJobType.Keys.InPersonOrderTicketPrintSettingsKey
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobType.Keys.OnlineOrderTicketPrinterSettingsKey
import com.squareup.sdk.reader.api.R
import kotlinx.parcelize.Parcelize

/**
 * Print settings for an order ticket job type.
 *
 * @property key either OnlineOrderTicketPrinterSettingsKey or InPersonOrderTicketPrintSettingsKey
 * @property enabled whether these print settings are enabled.
 * @property disabledCategoryIds the subset of category ids that are omitted from this printer.
 * @property printUncategorizedItems whether items without a category should also print.
 * @property singleItemPerTicket whether to print each quantity on a separate ticket.
 * @property automaticallyPrintNewOrders whether to control auto printing
 * @property compactTicket whether to print tickets in the compact format.
 */
@Parcelize
data class OrderTicketPrintSettings(
  private val key: String,
  private val enabled: Boolean,
  val disabledCategoryIds: Set<String>,
  val printUncategorizedItems: Boolean,
  val singleItemPerTicket: Boolean,
  val automaticallyPrintNewOrders: Boolean,
  val compactTicket: Boolean
) : PrinterStationJobType {

  override fun key() = key

  override fun enabled() = enabled

  /**
   * The copy keeps the key and every other setting, so only enabled changes.
   */
  override fun disable(): PrinterStationJobType = copy(enabled = false)

  /**
   * Only the two order ticket keys have a name; any other key passes construction and fails only
   * here, when the name is requested.
   */
  override fun nameResId(): Int {
    return when (key) {
      InPersonOrderTicketPrintSettingsKey -> R.string.in_person_order_ticket_label
      OnlineOrderTicketPrinterSettingsKey -> R.string.online_order_ticket_label
      else -> throw IllegalArgumentException(
          "Unexpected OrderTicketPrintSettings key=" + key
      )
    }
  }
}
