package com.squareup.securetouch.accessibility

import com.squareup.securetouch.SecureTouchPinEntryState

/** Where the accessible PIN entry is: its start, the tutorial, or the accessible keypad. */
sealed class SecureTouchAccessibilityState {
  abstract val pinEntryState: SecureTouchPinEntryState

  data class InitiateAccessibility(
    override val pinEntryState: SecureTouchPinEntryState,
    val showAccessibilityTutorial: Boolean
  ) : SecureTouchAccessibilityState()

  data class DisplayAccessibilityTutorial(
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityState()

  /** [setTalkBackEnabledOnFinish]: TalkBack's setting to leave behind when the entry ends. */
  data class DisplayAccessibilityPinEntry(
    override val pinEntryState: SecureTouchPinEntryState,
    val setTalkBackEnabledOnFinish: Boolean
  ) : SecureTouchAccessibilityState()
}
