package com.squareup.securetouch.accessibility.pinentry

import com.squareup.securetouch.SecureTouchPoint

/**
 * Position for entering 0: centered at [center].
 */
internal data class DigitZero(
  val center: SecureTouchPoint
) : InputDigits()
