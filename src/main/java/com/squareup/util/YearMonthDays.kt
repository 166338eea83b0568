/*
 * Adds ordering and day subtraction to the YearMonthDay proto, with ProtoDates doing the
 * comparison and the day count.
 */
package com.squareup.util

import shadow.com.squareup.protos.common.time.YearMonthDay

const val DEFAULT_LEAP_YEAR = 2000

operator fun YearMonthDay.compareTo(other: YearMonthDay) = ProtoDates.compareYmd(this, other)

/**
 * A null receiver makes this and the other nullable checks below return false, rather than
 * throwing.
 */
infix fun YearMonthDay?.isAfter(other: YearMonthDay) = this != null && this > other
infix fun YearMonthDay?.isBefore(other: YearMonthDay) = this != null && this < other

infix fun YearMonthDay?.isSameDayAs(other: YearMonthDay) = this == other

infix fun YearMonthDay?.isAfterOrEqual(other: YearMonthDay) = this != null && this >= other
infix fun YearMonthDay?.isBeforeOrEqual(other: YearMonthDay) = this != null && this <= other

operator fun YearMonthDay.minus(other: YearMonthDay) = ProtoDates.countDaysBetweenAsUTC(other, this)
