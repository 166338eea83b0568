package com.squareup.securetouchkeypad

import com.squareup.securetouch.SecureTouchRect

/** Where the keypad screen's buttons around the keys are; the delete button, when it has one. */
data class ButtonRects(
  val cancelButtonRect: SecureTouchRect,
  val accessibilityButtonRect: SecureTouchRect,
  val doneButtonRect: SecureTouchRect,
  val deleteButtonRect: SecureTouchRect?
)
