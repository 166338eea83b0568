package com.squareup.securetouch.accessibility

import com.squareup.securetouch.SecureTouchPinEntryState

/**
 * Input to [SecureTouchAccessibilityWorkflow].
 */
internal data class SecureTouchAccessibilityInput(
  val pinEntryState: SecureTouchPinEntryState,
  val activatePinBypass: Boolean,

  /** True to show the accessibility tutorial. */
  val showAccessibilityTutorial: Boolean = false
)
