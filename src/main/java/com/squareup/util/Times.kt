package com.squareup.util

import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.ChronoUnit

/**
 * Dates in the ISO 8601 form that the server reads and writes ("2024-03-01T13:45:00-08:00"), and
 * date arithmetic in the device's time zone.
 */
object Times {
  /** Where a date falls, seen from today. */
  enum class RelativeDate {
    TODAY,
    YESTERDAY,
    OTHER
  }

  private val ISO_8601: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

  /** The date as ISO 8601 with the device's time zone offset, to the second (as servers read it). */
  @JvmStatic fun asIso8601(date: Date): String =
    DateTimeUtils.toInstant(date).truncatedTo(ChronoUnit.SECONDS).atZone(ZoneId.systemDefault()).format(ISO_8601)

  @JvmStatic fun nowAsIso8601(): String = asIso8601(Date())

  /**
   * Reads an ISO 8601 date and time with an offset or "Z", such as "2024-03-01T13:45:00.250Z".
   *
   * @throws ParseException when the string is null or in another form
   */
  @JvmStatic @Throws(ParseException::class)
  fun parseIso8601Date(iso8601: String?): Date {
    if (iso8601 == null) throw ParseException("No date to parse", 0)
    try {
      val parsed = ISO_8601.parse(iso8601)
      val seconds = parsed.getLong(ChronoField.INSTANT_SECONDS)
      val nanos = parsed.getLong(ChronoField.NANO_OF_SECOND)
      return Date(TimeUnit.SECONDS.toMillis(seconds) + TimeUnit.NANOSECONDS.toMillis(nanos))
    } catch (e: DateTimeParseException) {
      throw ParseException("Not an ISO 8601 date: $iso8601", e.errorIndex).apply { initCause(e) }
    }
  }

  /** Like [parseIso8601Date], but null when the string cannot be read. */
  @JvmStatic fun tryParseIso8601Date(iso8601: String?): Date? =
    try {
      parseIso8601Date(iso8601)
    } catch (e: ParseException) {
      null
    }

  /**
   * Like [parseIso8601Date], for strings that must hold a date.
   *
   * @throws IllegalArgumentException when the string cannot be read
   */
  @JvmStatic fun requireIso8601Date(iso8601: String?): Date =
    tryParseIso8601Date(iso8601) ?: throw IllegalArgumentException("Not an ISO 8601 date: $iso8601")

  /**
   * Midnight in the device's time zone of the given day, with a zero-based [month] as in
   * [Calendar.MONTH].
   *
   * @throws IllegalArgumentException when there is no such day, such as February 30
   */
  @JvmStatic fun asDate(year: Int, month: Int, dayOfMonth: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.isLenient = false
    calendar.clear()
    calendar.set(year, month, dayOfMonth)
    // A non-lenient calendar checks its fields when it computes the time.
    return calendar.time
  }

  /** The time [hours] hours from the clock's now; negative hours go back. */
  @JvmStatic fun hoursFromNow(clock: Clock, hours: Int): Date =
    Date(clock.currentTimeMillis + TimeUnit.HOURS.toMillis(hours.toLong()))

  /** True when the two dates fall on different calendar days in the device's time zone. */
  @JvmStatic fun onDifferentDay(first: Date, second: Date): Boolean {
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = second }
    return a.get(Calendar.YEAR) != b.get(Calendar.YEAR) ||
        a.get(Calendar.DAY_OF_YEAR) != b.get(Calendar.DAY_OF_YEAR)
  }

  /** Whether [date] falls today or yesterday, in the device's time zone, as of [nowMillis]. */
  @JvmStatic fun getRelativeDate(date: Date, nowMillis: Long): RelativeDate {
    val today = Calendar.getInstance().apply { timeInMillis = nowMillis }
    if (!onDifferentDay(date, today.time)) return RelativeDate.TODAY
    today.add(Calendar.DAY_OF_YEAR, -1)
    if (!onDifferentDay(date, today.time)) return RelativeDate.YESTERDAY
    return RelativeDate.OTHER
  }

  /** The device's time zone as the server knows it, an id such as "America/Los_Angeles". */
  @JvmStatic fun asTimeZoneString(clock: Clock): String {
    val zone = TimeZone.getDefault()
    // Zones without a region id are sent by their offset at the clock's now: "GMT-08:00".
    if (zone.id.contains('/')) return zone.id
    val offsetMinutes = TimeUnit.MILLISECONDS.toMinutes(zone.getOffset(clock.currentTimeMillis).toLong())
    val sign = if (offsetMinutes < 0) '-' else '+'
    val absolute = Math.abs(offsetMinutes)
    return String.format("GMT%c%02d:%02d", sign, absolute / 60, absolute % 60)
  }
}
