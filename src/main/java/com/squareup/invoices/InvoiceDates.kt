package com.squareup.invoices

import com.squareup.time.CurrentTime
import com.squareup.util.isBefore
import com.squareup.util.isSameDayAs
import shadow.com.squareup.protos.common.time.YearMonthDay

/**
 * The month comes from monthValue, which runs 1 to 12.
 */
fun CurrentTime.yearMonthDay(): YearMonthDay {
  val date = localDate()
  return YearMonthDay.Builder()
      .year(date.year)
      .month_of_year(date.monthValue)
      .day_of_month(date.dayOfMonth)
      .build()
}

/** True when the day is missing or is today. */
infix fun YearMonthDay?.isToday(currentTime: CurrentTime): Boolean {
  // A null day counts as today.
  return this == null || this isSameDayAs currentTime.yearMonthDay()
}

/** Like [isBefore], but also allows for the day to be today. */
infix fun YearMonthDay?.isBeforeOrEqualToday(currentTime: CurrentTime): Boolean {
  // A null day also passes, through isToday.
  return this isToday currentTime || this isBefore currentTime.yearMonthDay()
}
