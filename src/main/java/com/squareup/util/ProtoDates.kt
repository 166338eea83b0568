package com.squareup.util

import com.squareup.protos.client.ISO8601Date
import shadow.com.squareup.protos.common.time.YearMonthDay
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Conversions between calendar days as [YearMonthDay] protos and Java dates. A day's [Date] and
 * [Calendar] are its midnight in the default time zone.
 */
object ProtoDates {
  /** Orders days by year, then month, then day of month. */
  @JvmStatic fun compareYmd(a: YearMonthDay, b: YearMonthDay): Int =
    compareValuesBy(a, b, { it.year }, { it.month_of_year }, { it.day_of_month })

  /** The number of days from [from] to [to]: one day apart is 1, whatever daylight saving does. */
  @JvmStatic fun countDaysBetweenAsUTC(from: YearMonthDay, to: YearMonthDay): Long =
    TimeUnit.MILLISECONDS.toDays(utcMillis(to) - utcMillis(from))

  @JvmStatic fun calendarFromYmd(yearMonthDay: YearMonthDay): Calendar =
    Calendar.getInstance().apply { setYmd(yearMonthDay) }

  @JvmStatic fun calendarToYmd(calendar: Calendar): YearMonthDay =
    YearMonthDay.Builder()
        .year(calendar[Calendar.YEAR])
        .month_of_year(calendar[Calendar.MONTH] + 1)
        .day_of_month(calendar[Calendar.DAY_OF_MONTH])
        .build()

  @JvmStatic fun dateToYmd(date: Date): YearMonthDay = calendarToYmd(Dates.toCalendar(date))

  @JvmStatic fun getDateForYearMonthDay(yearMonthDay: YearMonthDay): Date =
    calendarFromYmd(yearMonthDay).time

  /** The moment [date] holds, or null when it is missing or not ISO 8601. */
  @JvmStatic fun tryParseIso8601Date(date: ISO8601Date?): Date? =
    Times.tryParseIso8601Date(date?.date_string)

  private fun utcMillis(yearMonthDay: YearMonthDay): Long =
    Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { setYmd(yearMonthDay) }.timeInMillis

  private fun Calendar.setYmd(yearMonthDay: YearMonthDay) {
    clear()
    set(yearMonthDay.year!!, yearMonthDay.month_of_year!! - 1, yearMonthDay.day_of_month!!)
  }
}
