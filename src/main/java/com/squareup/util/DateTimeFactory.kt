package com.squareup.util

import shadow.com.squareup.protos.common.time.DateTime
import java.util.concurrent.TimeUnit

/** Makes [DateTime] protos, which hold microseconds since the epoch. */
class DateTimeFactory {
  fun now(): DateTime = forMillis(System.currentTimeMillis())

  fun forMillis(millis: Long): DateTime =
    DateTime.Builder().instant_usec(TimeUnit.MILLISECONDS.toMicros(millis)).build()
}
