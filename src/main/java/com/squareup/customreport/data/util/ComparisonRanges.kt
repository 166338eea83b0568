/*
 * Maps each comparison range to the date it is measured against. It moves the given date back by a
 * day, a week, a month, three months or a year, or leaves it unchanged.
 */
package com.squareup.customreport.data.util

import com.squareup.customreport.data.ComparisonRange
import com.squareup.utilities.threeten.oneMonthAgo
import com.squareup.utilities.threeten.oneWeekAgo
import com.squareup.utilities.threeten.oneYearAgo
import com.squareup.utilities.threeten.yesterday
import org.threeten.bp.LocalDate

fun ComparisonRange.date(localDate: LocalDate): LocalDate {
  return when (this) {
    ComparisonRange.Yesterday -> yesterday(localDate)
    ComparisonRange.PreviousDay -> yesterday(localDate)
    ComparisonRange.SameDayPreviousWeek -> oneWeekAgo(localDate)
    ComparisonRange.PreviousWeek -> oneWeekAgo(localDate)
    ComparisonRange.PreviousMonth -> oneMonthAgo(localDate)
    // If the day does not exist in the target month, minusMonths clamps it to the last valid day,
    // so day 31 going into a 30-day month gives day 30.
    ComparisonRange.PreviousThreeMonths -> localDate.minusMonths(3)
    ComparisonRange.PreviousYear -> oneYearAgo(localDate)
    // Fifty-two weeks is 364 days, so the result falls on the same weekday as localDate.
    ComparisonRange.SameWeekPreviousYear -> localDate.minusWeeks(52)
    ComparisonRange.SameDayPreviousYear -> oneYearAgo(localDate)
    ComparisonRange.SameMonthPreviousYear -> oneYearAgo(localDate)
    ComparisonRange.SameThreeMonthsPreviousYear -> oneYearAgo(localDate)
    ComparisonRange.NoComparison -> localDate
  }
}
