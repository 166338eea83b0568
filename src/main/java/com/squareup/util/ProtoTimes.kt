package com.squareup.util

import shadow.com.squareup.protos.common.time.DateTime
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Conversions of [DateTime] protos, which hold microseconds since the epoch. */
object ProtoTimes {
  /** The moment [dateTime] holds; a moment is the same in every [locale]. */
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic fun asDate(dateTime: DateTime, locale: Locale): Date =
    Date(TimeUnit.MICROSECONDS.toMillis(dateTime.instant_usec))
}
