/*
 * Input for the accessible PIN entry: the current PIN entry state and a bypass flag.
 */
package com.squareup.securetouch.accessibility.pinentry

import com.squareup.securetouch.SecureTouchPinEntryState

data class SecureTouchAccessibilityPinEntryProps(
  val pinEntryState: SecureTouchPinEntryState,
  val activatePinBypass: Boolean
)
