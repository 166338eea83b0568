package com.squareup.securetouch.accessibility.pinentry

import com.squareup.securetouch.SecureTouchPoint

/**
 * Region for digits 1-9: centered at [center].
 */
internal data class DigitsOneThroughNine(
  val center: SecureTouchPoint
) : InputDigits()
