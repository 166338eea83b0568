/*
 * Builds a localized "day, date" string from a date set beforehand, using a relative word for
 * today or yesterday and the weekday name otherwise. Callers must call date(), and optionally
 * toUpperCase(), before format(); format() then clears both settings, so each request must set
 * them again.
 */
package com.squareup.text

import com.squareup.sdk.reader.api.R
import com.squareup.util.Clock
import com.squareup.util.Dates
import com.squareup.util.Res
import com.squareup.util.Times
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Formats a date to String in form of either "Today, January 3rd", "Yesterday, January 2nd", or
 * "Monday, January 3rd", depending on how the date relates to the current day.
 */
class DayAndDateFormatter @Inject constructor(
  private val clock: Clock,
  private val localeProvider: @JvmSuppressWildcards Provider<Locale>,
  private val res: Res,
  @LongForm private val dateFormat: DateFormat
) {
  /**
   * The weekday-name locale is fixed at construction, while upper-casing in format() reads the
   * provider's current locale.
   */
  private val dayNameFormat: DateFormat = SimpleDateFormat("EEEE", localeProvider.get())
  private var date: Date? = null
  private var inUpperCase = false

  fun format(): String {
    // Throws IllegalStateException when no date is set; the later date!! relies on this check.
    checkNotNull(date) { "Date must be set with method date() before calling format()." }

    return res.phrase(R.string.day_and_date)
        .put("day", getDay(date!!))
        .put("date", dateFormat.format(date))
        .format()
        .toString()
        .let {
          when (inUpperCase) {
            true -> it.uppercase(localeProvider.get())
            else -> it
          }
        }
        .also { resetFormatter() }
  }

  fun date(date: Date): DayAndDateFormatter {
    this.date = Dates.copy(date)
    return this
  }

  fun toUpperCase(): DayAndDateFormatter {
    inUpperCase = true
    return this
  }

  private fun getDay(date: Date): String {
    // Anything other than today or yesterday falls back to the weekday name.
    return when (Times.getRelativeDate(date, clock.currentTimeMillis)) {
      Times.RelativeDate.TODAY -> res.getString(R.string.today)
      Times.RelativeDate.YESTERDAY -> res.getString(R.string.yesterday)
      else -> dayNameFormat.format(date)
    }
  }

  /**
   * Runs only after the string is built, so the upper-case flag applies to one call.
   */
  private fun resetFormatter() {
    date = null
    inUpperCase = false
  }
}
