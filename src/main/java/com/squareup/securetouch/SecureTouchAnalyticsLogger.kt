package com.squareup.securetouch

import javax.inject.Inject

/** Logs a secure touch workflow runner's PIN entries as they start. */
class SecureTouchAnalyticsLogger(
  private val eventStreamLogger: SecureTouchEventStreamLogger
) {
  fun logStart(pinEntryState: SecureTouchPinEntryState) =
    eventStreamLogger.logPinEntryStarted(pinEntryState)

  class Factory @Inject constructor(
    private val eventStreamLogger: SecureTouchEventStreamLogger
  ) {
    fun create() = SecureTouchAnalyticsLogger(eventStreamLogger)
  }
}
