/*
 * Holds one warm start's measurements: a temperature plus background, dequeue-to-resume and
 * resume-to-next-frame durations, in uptime milliseconds.
 */
package com.squareup.perf

data class AppWarmStart(
  val temperature: Temperature,
  val backgroundElapsedUptimeMillis: Long,
  val dequeuedToResumeElapsedUptimeMillis: Long,
  val resumeToNextFrameElapsedUptimeMillis: Long
) {
  enum class Temperature {
    CREATED_NO_STATE,
    CREATED_WITH_STATE,
    RESUMED
  }
}
