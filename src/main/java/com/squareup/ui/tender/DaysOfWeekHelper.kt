package com.squareup.ui.tender

import android.content.res.Resources
import com.squareup.sdk.reader.api.R
import java.util.Calendar
import java.util.Collections
import java.util.Locale

object DaysOfWeekHelper {
  /**
   * Obtains a list of weekday abbreviations based on a specific locale.
   *
   * @param resources The [Resources] object.
   * @param locale The locale used to determine which day is the first day of the week.
   *
   * @return A list of abbreviated weekday names (e.g., M, T, W) according to that locale.
   */
  @JvmStatic fun getDaysOfWeek(
    resources: Resources,
    locale: Locale
  ): List<String> {
    val weekDays = resources.getStringArray(R.array.day_of_week_abbreviations).toList()
    // The first day of the week comes from the locale, for example SUNDAY or MONDAY.
    val firstDayOfWeek = Calendar.getInstance(locale).firstDayOfWeek

    // In array.day_of_week_abbreviations, the default order is Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday.
    // The firstDayOfWeek is declared as an enum relative to sunday, which has a value of 1.
    val shiftElementsWhenItIsNotSunday = when (firstDayOfWeek) {
      // The shift is firstDayOfWeek minus 1. Sunday, or any other value, returns the array in its
      // stored order.
      Calendar.MONDAY -> 1
      Calendar.TUESDAY -> 2
      Calendar.WEDNESDAY -> 3
      Calendar.THURSDAY -> 4
      Calendar.FRIDAY -> 5
      Calendar.SATURDAY -> 6
      else -> return weekDays
    }
    // A negative distance rotates left. With Monday first, a shift of 1 turns [Sun, Mon, …, Sat]
    // into [Mon, …, Sat, Sun].
    Collections.rotate(weekDays, -shiftElementsWhenItIsNotSunday)
    return weekDays
  }
}
