package com.squareup.util

import com.squareup.protos.client.ISO8601Date
import java.util.Date

/** Builds [ISO8601Date] protos. */
object ISO8601Dates {
  @JvmStatic fun now(): ISO8601Date = ISO8601Date(Times.nowAsIso8601())

  /** [date] as an [ISO8601Date], or null when there is no date. */
  @JvmStatic fun tryBuildISO8601Date(date: Date?): ISO8601Date? =
    date?.let { ISO8601Date(Times.asIso8601(it)) }
}
