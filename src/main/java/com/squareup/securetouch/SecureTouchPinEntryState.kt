package com.squareup.securetouch

/** Which of the buyer's PIN tries the on-screen keypad is taking: its titles and audio follow it. */
sealed class SecureTouchPinEntryState

/** The first try at the PIN. */
object PinFirstTry : SecureTouchPinEntryState()

/** A try after a wrong PIN, with more tries left. */
object PinRetry : SecureTouchPinEntryState()

/** The last try the card allows. */
object PinLastTry : SecureTouchPinEntryState()
