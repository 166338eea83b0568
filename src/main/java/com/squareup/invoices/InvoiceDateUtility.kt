package com.squareup.invoices

import android.content.Context
import com.squareup.protos.client.ISO8601Date
import com.squareup.sdk.reader.api.R
import com.squareup.util.Clock
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import com.squareup.util.Times
import com.squareup.util.isAfter
import java.text.DateFormat
import java.util.Date
import shadow.com.squareup.protos.common.time.YearMonthDay

/** The days of invoices: today by the clock, and dates as the seller reads them. */
object InvoiceDateUtility {
  @JvmStatic fun getToday(clock: Clock): YearMonthDay = ProtoDates.dateToYmd(Date(clock.currentTimeMillis))

  @JvmStatic fun getYMDDateString(date: YearMonthDay, dateFormat: DateFormat): String =
    dateFormat.format(ProtoDates.getDateForYearMonthDay(date))

  /** The instant's day, formatted; empty when it can't be read. */
  @JvmStatic fun getISODateString(date: ISO8601Date?, dateFormat: DateFormat): String =
    Times.tryParseIso8601Date(date?.date_string)?.let(dateFormat::format).orEmpty()

  /**
   * When an invoice is due, counted from [from] (the day it is or was sent): "due on receipt", or
   * "due in N days"; [withDate] adds the due day itself.
   */
  @JvmStatic fun formatDueDateValueWithDate(
    dueOn: YearMonthDay,
    from: YearMonthDay?,
    withDate: Boolean,
    res: Res,
    context: Context,
    dateFormat: DateFormat
  ): CharSequence {
    val days = if (from == null) 0L else ProtoDates.countDaysBetweenAsUTC(from, dueOn)
    val relative = when {
      days <= 0L -> res.getString(R.string.invoice_due_upon_receipt)
      else -> context.resources.getQuantityString(R.plurals.invoice_due_in_days, days.toInt(), days.toInt())
    }
    return if (withDate) "$relative (${getYMDDateString(dueOn, dateFormat)})" else relative
  }

  /** Whether the instant [date] is on today or before; a missing or unreadable one counts as today. */
  @JvmStatic fun beforeOrEqualToday(date: ISO8601Date?, clock: Clock): Boolean =
    beforeOrEqualToday(Times.tryParseIso8601Date(date?.date_string)?.let(ProtoDates::dateToYmd), clock)

  /** Whether [date] is today or before it; a missing day counts as today. */
  @JvmStatic fun beforeOrEqualToday(date: YearMonthDay?, clock: Clock): Boolean =
    date == null || !(date isAfter getToday(clock))
}
