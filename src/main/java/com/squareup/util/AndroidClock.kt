/*
 * Answers each Clock query by reading the matching system clock at the moment of the call, caching
 * nothing.
 */
package com.squareup.util

import android.os.SystemClock
import javax.inject.Inject

/** The [Clock] that reads the device's real clocks. */
class AndroidClock @Inject constructor() : Clock {
  override fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

  override fun getElapsedRealtime(): Long = SystemClock.elapsedRealtime()

  /**
   * Counts from the same boot base as getElapsedRealtime, so dividing by 1,000,000 gives about the
   * same millisecond count.
   */
  override fun getElapsedRealtimeNanos(): Long = SystemClock.elapsedRealtimeNanos()

  override fun getUptimeMillis(): Long = SystemClock.uptimeMillis()
}
