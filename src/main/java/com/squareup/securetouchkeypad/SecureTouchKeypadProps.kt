/*
 * Groups the PIN entry state and the keypad's display flags into one immutable value, and
 * generated equality lets matching props compare equal.
 */
package com.squareup.securetouchkeypad

import com.squareup.securetouch.SecureTouchPinEntryState
import com.squareup.securetouch.SecureTouchRegularKeypadActive

data class SecureTouchKeypadProps(
  val pinEntryState: SecureTouchPinEntryState,
  val activatePinBypass: Boolean,
  val showAccessibilityButton: Boolean,
  val useHighContrastMode: Boolean,
  val displayOrientation: SecureTouchRegularKeypadActive.Orientation
)
