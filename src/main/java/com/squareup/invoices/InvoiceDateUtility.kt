package com.squareup.invoices

import com.squareup.protos.client.ISO8601Date
import com.squareup.util.Clock
import com.squareup.util.ProtoDates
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

  /** Whether [date] is today or before it; a missing day counts as today. */
  @JvmStatic fun beforeOrEqualToday(date: YearMonthDay?, clock: Clock): Boolean =
    date == null || !(date isAfter getToday(clock))
}
