package com.squareup.securetouch

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The keypad modes offered to the buyer who pressed the keypad's accessibility button: the
 * [amount] being paid, whether the keypad is [usingHighContrastMode], and [sendEvent] for the
 * buyer's choice.
 */
data class SecureTouchModeSelectionScreen(
  val amount: CharSequence,
  val usingHighContrastMode: Boolean,
  val sendEvent: (SecureTouchModeSelectionEvent) -> Unit
) : LayerRendering

/** What the buyer chose on [SecureTouchModeSelectionScreen]. */
sealed class SecureTouchModeSelectionEvent {
  /** Back to the keypad, switched between the standard and the high contrast one. */
  object SwitchPinEntryMode : SecureTouchModeSelectionEvent()

  /** The accessible keypad, once the buyer confirms it. */
  object EnableAccessibilityMode : SecureTouchModeSelectionEvent()

  /** Back to the keypad as it was. */
  object DismissPinEntry : SecureTouchModeSelectionEvent()
}
