package com.squareup.util

import java.util.Calendar

/**
 * These read and write fields through the delegate. As in java.util.Calendar, month is zero-based
 * and hour uses the 24-hour field.
 */
var Calendar.year: Int by CalendarFieldDelegate(Calendar.YEAR)
var Calendar.month: Int by CalendarFieldDelegate(Calendar.MONTH)
var Calendar.day: Int by CalendarFieldDelegate(Calendar.DAY_OF_MONTH)
var Calendar.hour: Int by CalendarFieldDelegate(Calendar.HOUR_OF_DAY)
var Calendar.ampm: Int by CalendarFieldDelegate(Calendar.AM_PM)
var Calendar.minute: Int by CalendarFieldDelegate(Calendar.MINUTE)
var Calendar.second: Int by CalendarFieldDelegate(Calendar.SECOND)
var Calendar.millisecond: Int by CalendarFieldDelegate(Calendar.MILLISECOND)

/**
 * Copies the calendar in order to avoid unwanted side effects.
 */
fun Calendar.copy(): Calendar {
  // Writes to the returned copy leave this calendar unchanged. The cast is needed because clone()
  // returns Any.
  return clone() as Calendar
}

/** The fields above in the static form: `Calendars.getYear(calendar)`. */
object Calendars {
  @JvmStatic fun getYear(calendar: Calendar): Int = calendar.year

  /** Zero-based, as [Calendar.MONTH]. */
  @JvmStatic fun getMonth(calendar: Calendar): Int = calendar.month

  @JvmStatic fun getDay(calendar: Calendar): Int = calendar.day
}
