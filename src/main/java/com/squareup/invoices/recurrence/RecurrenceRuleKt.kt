/*
 * Parses RFC 5545 rule strings, with an optional end date, into RecurrenceRule, directly or from a
 * RecurringSchedule proto, and counts the days from a date to the end of its month. The parser
 * reads only FREQ, INTERVAL and COUNT and ignores any other key.
 */
@file:JvmName("RecurrenceRuleKt")

package com.squareup.invoices.recurrence

import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit
import com.squareup.protos.client.invoice.RecurringSchedule
import com.squareup.util.ProtoDates
import java.util.Calendar
import shadow.com.squareup.protos.common.time.YearMonthDay

fun fromRfc5545(
  rfcString: String,
  untilDate: YearMonthDay?
): RecurrenceRule {
  // These defaults apply to every key that is absent; an empty string yields a daily rule,
  // interval 1, that never ends.
  var frequency: IntervalUnit = IntervalUnit.DAYS
  var interval = 1
  var endBehavior: RecurrenceEnd = RecurrenceEnd.Never
  for (pair in rfcString.split(';')) {
    // Only the first '=' splits key from value; a part with no '=' that is named FREQ, INTERVAL or
    // COUNT throws when kv[1] is read, and a non-numeric INTERVAL or COUNT throws from toInt.
    val kv = pair.split('=', limit = 2)
    when (kv[0]) {
      "FREQ" -> {
        frequency = IntervalUnit.fromRfc(kv[1]) ?: throw IllegalArgumentException()
      }
      "INTERVAL" -> {
        interval = kv[1].toInt()
      }
      "COUNT" -> {
        endBehavior = RecurrenceEnd.AfterCount(kv[1].toInt())
      }
    }
  }

  // A given end date overrides any COUNT read from the string.
  if (untilDate != null) {
    endBehavior = RecurrenceEnd.AtDate(ProtoDates.getDateForYearMonthDay(untilDate))
  }

  return RecurrenceRule(
      frequency = RecurrenceInterval(interval, frequency),
      recurrenceEnd = endBehavior
  )
}

fun fromRecurringSchedule(schedule: RecurringSchedule): RecurrenceRule {
  return fromRfc5545(schedule.recurrence_rule, schedule.end_date)
}

fun YearMonthDay.getRelativeDaysToEndOfMonth(): Long {
  val calendar = ProtoDates.calendarFromYmd(this)
  // Moves the calendar to the last day of this date's month, so the count runs from this date to
  // that day.
  calendar[Calendar.DATE] = calendar.getActualMaximum(Calendar.DATE)
  return ProtoDates.countDaysBetweenAsUTC(this, ProtoDates.calendarToYmd(calendar))
}
