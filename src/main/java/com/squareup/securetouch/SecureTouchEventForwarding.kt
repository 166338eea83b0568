package com.squareup.securetouch

/** Carries secure touch events between the active card reader and the app while a screen needs them. */
interface SecureTouchEventForwarding {
  fun startForwardingEvents()

  fun stopForwardingEvents()
}
