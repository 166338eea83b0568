package com.squareup.sqwidgets.ui

/** A tap on [tapKey] at [timeStamp] (uptime milliseconds). */
data class TapKeyWithTimeStamp(
  val timeStamp: Long,
  val tapKey: TapKey
) {
  /** True when more than [thresholdMs] passed between the tap at [previousTimestamp] and this one. */
  fun isOlderThanThreshold(
    previousTimestamp: Long,
    thresholdMs: Long
  ): Boolean = timeStamp - previousTimestamp > thresholdMs
}
