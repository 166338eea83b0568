package com.squareup.eventstream.v1

import shadow.com.squareup.protos.common.time.DateTime

/** Makes the timestamps of events. */
internal class DateTimeFactory {
  fun forMillis(millis: Long): DateTime = DateTime.Builder().instant_usec(millis * 1000).build()
}
