package com.squareup.utilities.threeten

import org.threeten.bp.LocalDate

/** The day before [date]. */
fun yesterday(date: LocalDate): LocalDate = date.minusDays(1)

/** The same day of the week, a week before [date]. */
fun oneWeekAgo(date: LocalDate): LocalDate = date.minusWeeks(1)

/** The same day a month before [date], or the month's last day where it is shorter. */
fun oneMonthAgo(date: LocalDate): LocalDate = date.minusMonths(1)

/** The same day a year before [date]; February 29th becomes the 28th. */
fun oneYearAgo(date: LocalDate): LocalDate = date.minusYears(1)
