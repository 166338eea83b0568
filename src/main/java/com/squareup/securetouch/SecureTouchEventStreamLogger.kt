package com.squareup.securetouch

/** Puts the secure touch PIN entries on the event stream. */
interface SecureTouchEventStreamLogger {
  fun logPinEntryStarted(pinEntryState: SecureTouchPinEntryState)
}
