/*
 * Builds localized due or charge date text for invoices from a DateType and a DateFormatType. For
 * DateOnly, formatDate puts an absolute date into a fixed phrase. For DaysUntil, it compares the
 * date with today and the sent date to pick a today, upon-receipt, days-ago or within-days phrase.
 * The private helpers map each case and DateType to a string resource and fill in the day count.
 */
package com.squareup.invoices

import com.squareup.phrase.Phrase
import com.squareup.sdk.reader.api.R
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import com.squareup.util.isAfter
import com.squareup.util.isBefore
import com.squareup.util.isSameDayAs
import com.squareup.util.minus
import java.text.DateFormat
import shadow.com.squareup.protos.common.time.YearMonthDay

/** Formats [date] as a due or charge date phrase. */
@Suppress("DEPRECATION")
fun formatDate(
  dateType: DateType,
  dateFormatType: DateFormatType,
  date: YearMonthDay,
  dateFormatter: DateFormat,
  res: Res
): CharSequence {
  // DateOnly formats the date through InvoiceDateUtility.getYMDDateString, while DaysUntil
  // converts it with ProtoDates and then uses the given DateFormat; both fill the due_date key.
  return when (dateFormatType) {
    is DateFormatType.DateOnly -> res.phrase(dateOnlyPhrase(dateType, dateFormatType.usePastTense))
        .put("due_date", InvoiceDateUtility.getYMDDateString(date, dateFormatter))
        .format()
    is DateFormatType.DaysUntil -> {
      val today = InvoiceDateUtility.getToday(dateFormatType.clock)
      val sentDate = dateFormatType.sentDate
      // Branch order matters: a date equal to today reads as today even if it was sent that day,
      // so upon receipt is only reached for future dates sent on that same day.
      val phrase = when {
        today isSameDayAs date -> res.phrase(getTodayPhrase(dateType))
        date isAfter today && sentDate isSameDayAs date -> {
          res.phrase(getUponReceiptPhrase(dateType))
        }
        // Example: with today the 10th and the date the 7th, daysAgo gets 3 and picks the plural
        // phrase.
        date isBefore today -> daysAgo(dateType, today - date, res)
        // Once the send day has passed, days count from today; otherwise they count from the send
        // day, so sent the 12th and due the 15th, with today the 10th, gives 3 days.
        sentDate isBefore today -> withinDays(dateType, date - today, res)
        else -> withinDays(dateType, date - sentDate, res)
      }
      phrase
        .put("due_date", dateFormatter.format(ProtoDates.getDateForYearMonthDay(date)))
        .format()
    }
  }
}

/**
 * The plural phrase is chosen only for counts above 1, so a count of 1 gets the singular phrase.
 */
private fun daysAgo(
  dateType: DateType,
  days: Long,
  res: Res
): Phrase = res.phrase(daysAgoPhrase(dateType, days > 1))
    .put("days", days.toString())

private fun withinDays(
  dateType: DateType,
  days: Long,
  res: Res
): Phrase = res.phrase(withinDaysPhrase(dateType, days > 1))
    .put("days", days.toString())

private fun dateOnlyPhrase(
  dateType: DateType,
  usePastTense: Boolean
): Int = when (dateType) {
  DateType.DUE -> R.string.partial_payments_due_date
  DateType.CHARGE -> if (usePastTense) R.string.partial_payments_charged_date else R.string.partial_payments_charge_date
}

private fun getTodayPhrase(dateType: DateType): Int = when (dateType) {
  DateType.DUE -> R.string.partial_payments_due_today
  DateType.CHARGE -> R.string.partial_payments_charge_today
}

private fun getUponReceiptPhrase(dateType: DateType): Int = when (dateType) {
  DateType.DUE -> R.string.partial_payments_due_upon_receipt
  DateType.CHARGE -> R.string.partial_payments_charge_upon_receipt
}

private fun daysAgoPhrase(
  dateType: DateType,
  showPlural: Boolean
): Int = when (dateType) {
  DateType.DUE -> (if (showPlural) R.string.partial_payments_due_within_past_date_plural else R.string.partial_payments_due_within_past_date_singular)
  DateType.CHARGE -> (if (showPlural) R.string.partial_payments_charge_in_past_date_plural else R.string.partial_payments_charge_in_past_date_singular)
}

private fun withinDaysPhrase(
  dateType: DateType,
  showPlural: Boolean
): Int = when (dateType) {
  DateType.DUE -> (if (showPlural) R.string.partial_payments_due_within_future_date_plural else R.string.partial_payments_due_within_future_date_singular)
  DateType.CHARGE -> (if (showPlural) R.string.partial_payments_charge_in_future_date_plural else R.string.partial_payments_charge_in_future_date_singular)
}
