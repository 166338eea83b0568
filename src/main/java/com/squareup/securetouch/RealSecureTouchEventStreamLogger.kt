/*
 * Puts the start of each secure touch PIN entry on the event stream as an action event, through
 * Analytics.
 */
package com.squareup.securetouch

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

class RealSecureTouchEventStreamLogger @Inject constructor(
  private val analytics: Analytics
) : SecureTouchEventStreamLogger {
  /**
   * pin_try is the simple name of the entry state's runtime class, so renaming a
   * SecureTouchPinEntryState subclass changes what is logged.
   */
  override fun logPinEntryStarted(pinEntryState: SecureTouchPinEntryState) =
    analytics.logEvent(SecureTouchPinEntryStartedEvent(pinEntryState.javaClass.simpleName))

  /** [pin_try]: the buyer's first try, a retry or the last try. */
  class SecureTouchPinEntryStartedEvent(
    @Suppress("unused") val pin_try: String
  ) : EventStreamEvent(EventStream.Name.ACTION, "Secure Touch: PIN Entry Started")
}
