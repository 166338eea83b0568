package com.squareup.securetouch

/** Input of the secure touch workflow: the reader's PIN request and the keypad mode to start in. */
data class SecureTouchProps(
  val pinRequestData: SecureTouchPinRequestData,
  val secureTouchMode: SecureTouchMode
)
