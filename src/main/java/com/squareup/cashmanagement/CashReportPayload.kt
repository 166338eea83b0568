/*
 * Builds the printed cash drawer report in two forms: `renderBitmap` draws it for thermal printers
 * and `renderText` writes rows for impact printers. Both walk the same order: header, drawer
 * summary, then paid in and out with its total. `headerLines` feeds both forms the same extra
 * header lines. The two forms differ only in layout: the bitmap prints medium rows apart in larger
 * text, while the text form lists them right after the regular rows. The analytics overrides tag
 * every print of this payload, whichever form is used.
 */
package com.squareup.cashmanagement

import android.graphics.Bitmap
import com.squareup.analytics.RegisterActionName
import com.squareup.print.PrintablePayload
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.payload.LabelAmountPair
import com.squareup.print.text.ImpactTextBuilder
import com.squareup.print.text.RenderedRows

/**
 * The printed report of a cash drawer shift: who opened and closed it and when, what the drawer
 * should and does hold, and the cash paid in and out. [locationName] and [deviceName] say whose
 * drawer it was.
 */
data class CashReportPayload @JvmOverloads constructor(
  val header: HeaderSection,
  val summary: DrawerSummarySection,
  val paidInOut: PaidInOutSection,
  val locationName: String? = null,
  val deviceName: String? = null
) : PrintablePayload() {

  /**
   * `openingEmployee` and `closingEmployee` may be null or blank; `headerLines` leaves those out
   * of the printed header.
   */
  data class HeaderSection(
    val title: String,
    val dateRange: String,
    val openingEmployee: String?,
    val closingEmployee: String?
  )

  /**
   * The builder stacks content in call order, so the order of these calls is the printed order
   * from top to bottom.
   */
  override fun renderBitmap(
    thermalBitmapBuilder: ThermalBitmapBuilder,
    isReprint: Boolean
  ): Bitmap {
    val b = thermalBitmapBuilder
    b.appendSectionHeader(header.title)
    b.centeredText(header.dateRange)
    /**
     * Each non-blank name goes on its own centred line, in the order location, device, opening
     * employee, closing employee.
     */
    headerLines().forEach { b.centeredText(it) }
    b.mediumSpace()
    b.appendSectionHeader(summary.title)
    b.lightDivider()
    summary.regularRows.forEach { b.titleAndAmount(it) }
    b.thinDivider()
    /**
     * Medium rows go below a thin divider, in larger type than the regular rows above them.
     */
    summary.mediumRows.forEach { b.twoColumnsOrCollapseMediumText(it.label, it.amount) }
    b.mediumSpace()
    b.appendSectionHeader(paidInOut.title)
    b.lightDivider()
    paidInOut.events.forEach { event ->
      b.titleAndAmount(event.localTime, event.value)
      // A note prints in italics under its event only if it is non-null and non-blank, so an event
      // without a note takes one line.
      event.description?.takeIf { it.isNotBlank() }?.let { b.fullWidthItalicText(it) }
    }
    b.thinDivider()
    /**
     * The net total sits below a thin divider, after every event.
     */
    b.titleAndAmount(paidInOut.total)
    /**
     * Produces one bitmap from everything appended above.
     */
    return b.render()
  }

  override fun renderText(
    builder: ImpactTextBuilder,
    isReprint: Boolean
  ): RenderedRows {
    builder.fullWidthLeftAlignedWrappedBoldText(header.title)
    builder.fullWidthLeftAlignedWrappedText(header.dateRange)
    headerLines().forEach { builder.fullWidthLeftAlignedWrappedText(it) }
    builder.divider()
    builder.fullWidthLeftAlignedWrappedBoldText(summary.title)
    (summary.regularRows + summary.mediumRows).forEach { builder.twoColumnsText(it.label, it.amount) }
    builder.divider()
    builder.fullWidthLeftAlignedWrappedBoldText(paidInOut.title)
    paidInOut.events.forEach { event ->
      builder.twoColumnsText(event.localTime, event.value)
      // This uses the same rule as the bitmap form: a null or blank note is skipped.
      event.description?.takeIf { it.isNotBlank() }?.let { builder.fullWidthLeftAlignedWrappedText(it) }
    }
    // Unlike the bitmap, no divider comes before the total here.
    builder.twoColumnsText(paidInOut.total.label, paidInOut.total.amount)
    return builder.build()
  }

  /**
   * `listOfNotNull` drops nulls and `filter` drops blanks. For example, location "L", device null,
   * opening employee "" and closing employee "C" give ["L", "C"].
   */
  private fun headerLines(): List<String> =
    listOfNotNull(locationName, deviceName, header.openingEmployee, header.closingEmployee)
        .filter { it.isNotBlank() }

  /**
   * Analytics records this print job type for every print of the report.
   */
  override fun getAnalyticsPrintJobType(): String = "cash_drawer_report"

  override fun getAnalyticsName(): RegisterActionName =
    RegisterActionName.PRINT_CASH_DRAWER_REPORT_PAPER
}

/** The drawer's amounts: [regularRows] in normal print, [mediumRows] (expected, actual) larger. */
data class DrawerSummarySection(
  val title: String,
  val regularRows: List<LabelAmountPair>,
  val mediumRows: List<LabelAmountPair>
)

/** The cash paid in and out of the drawer during the shift, and their net [total]. */
data class PaidInOutSection(
  val title: String,
  val events: List<PaidInOutEvent>,
  val total: LabelAmountPair
) {
  /**
   * `localTime` and `value` are already-formatted strings and print as one two-column row.
   */
  data class PaidInOutEvent(
    val localTime: String,
    val value: String,
    val description: String?
  )
}
