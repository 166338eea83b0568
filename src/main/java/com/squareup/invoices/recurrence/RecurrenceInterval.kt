/*
 * Holds how often a recurrence repeats: a count of days, weeks, months or years. Each unit links
 * its display strings to its RFC 5545 frequency token. The value formats itself for display, and
 * changes return copies.
 */
package com.squareup.invoices.recurrence

import com.squareup.sdk.reader.api.R
import com.squareup.util.Res

data class RecurrenceInterval(
  var interval: Int = 1,
  var unit: IntervalUnit
) {

  enum class IntervalUnit(
    val stringResUnit: Int,
    val stringResSingle: Int,
    val stringResPlural: Int,
    val rfcString: String
  ) {
    DAYS(R.string.day, R.string.one_day, R.string.plural_days, "DAILY"),
    WEEKS(R.string.week, R.string.one_week, R.string.plural_weeks, "WEEKLY"),
    MONTHS(R.string.month, R.string.one_month, R.string.plural_months, "MONTHLY"),
    YEARS(R.string.year, R.string.one_year, R.string.plural_years, "YEARLY"),;

    companion object {
      /**
       * Reverse lookup from a token such as "MONTHLY" to its unit; fromRfc returns null for any
       * other token.
       */
      private val map = values().associate { it.rfcString to it }
      fun fromRfc(rfcInterval: String): IntervalUnit? = map[rfcInterval]
    }
  }

  @JvmOverloads
  fun prettyString(
    res: Res,
    withSingularDigit: Boolean = false
  ): String {
    // Only an interval of exactly 1 uses the singular strings; 0, negative and larger values all
    // go to the plural phrase, which fills its count slot, for example 3 with WEEKS.
    return if (interval == 1) {
      if (withSingularDigit) {
        res.getString(unit.stringResSingle)
      } else {
        res.getString(unit.stringResUnit)
      }
    } else {
      return res.phrase(unit.stringResPlural)
          .put("count", this.interval)
          .format()
          .toString()
    }
  }

  fun changeUnit(unit: IntervalUnit): RecurrenceInterval {
    return this.copy(unit = unit)
  }

  fun changeInterval(interval: Int): RecurrenceInterval {
    return this.copy(interval = interval)
  }
}
