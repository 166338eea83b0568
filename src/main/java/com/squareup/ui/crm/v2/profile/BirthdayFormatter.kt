package com.squareup.ui.crm.v2.profile

import com.squareup.text.LongForm
import com.squareup.text.LongFormNoYear
import com.squareup.util.Times
import java.text.DateFormat
import javax.inject.Inject
import shadow.com.squareup.protos.common.time.YearMonthDay

/** Formats a customer's birthday as a long date, leaving the year out when none was saved. */
class BirthdayFormatter @Inject constructor(
  @LongFormNoYear private val longFormNoYear: DateFormat,
  @LongForm private val longForm: DateFormat
) {
  /** Null when [birthday] lacks its month or day, or names no such day. */
  fun format(birthday: YearMonthDay?): String? {
    val month = birthday?.month_of_year ?: return null
    val day = birthday.day_of_month ?: return null
    val year = birthday.year
    return try {
      // A leap year stands in for a missing one, so that 29 February can be shown.
      if (year == null) {
        longFormNoYear.format(Times.asDate(LEAP_YEAR, month - 1, day))
      } else {
        longForm.format(Times.asDate(year, month - 1, day))
      }
    } catch (e: IllegalArgumentException) {
      null
    }
  }

  private companion object {
    const val LEAP_YEAR = 2000
  }
}
