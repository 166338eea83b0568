package com.squareup.securetouch.accessibility.pinentry

/** Which digits the accessible keypad shows around the buyer's touch, if any. */
sealed class InputDigits

/** No digits are shown. */
object NoDigits : InputDigits()
