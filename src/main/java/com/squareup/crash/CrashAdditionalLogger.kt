package com.squareup.crash

/**
 * Logs more about an uncaught [Throwable] before it is reported, e.g. to analytics.
 */
interface CrashAdditionalLogger {
  fun addLogs(throwable: Throwable)
}
