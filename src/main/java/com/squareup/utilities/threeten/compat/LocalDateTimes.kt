package com.squareup.utilities.threeten.compat

import java.util.Calendar
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * Returns this [LocalDateTime] as a [Date], interpreted in the current default time zone.
 *
 * Fields below seconds are dropped.
 */
fun LocalDateTime.toDate(): Date = Calendar.getInstance().apply {
  // clear() also zeroes milliseconds, which would otherwise carry over from the current time, so
  // fields below seconds are always zero.
  clear()
  // months in java.util.Date are 0-based
  set(year, monthValue - 1, dayOfMonth, hour, minute, second)
}.time

/**
 * Returns this [LocalDateTime] as a [Calendar] for the given [zoneId].
 */
fun LocalDateTime.toCalendar(zoneId: ZoneId): Calendar {
  return atZone(zoneId).toInstant().toCalendar(zoneId)
}

/**
 * Returns this [LocalDateTime] as an [Instant], interpreted in the given [zoneId].
 */
fun LocalDateTime.toInstant(zoneId: ZoneId): Instant {
  return atZone(zoneId).toInstant()
}
