/*
 * Models an accessible PIN keypad as an immutable rendering: callbacks for keypad activation and
 * dev-only motion events, plus a sealed state for what the keypad shows. Each state carries the
 * digit count, displayed digits and PIN-entry state, and the companion holds debounce timings and
 * the screen key.
 */
package com.squareup.securetouch.accessibility.pinentry

import com.squareup.securetouch.MotionReleaseEventDevOnly
import com.squareup.securetouch.MotionTouchEventDevOnly
import com.squareup.securetouch.SecureTouchAccessibilityKeypadActive
import com.squareup.securetouch.SecureTouchPinEntryState
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * The motion callbacks default to throwing IllegalStateException, so a motion event sent to a
 * screen built without those handlers fails at once.
 */
data class AccessibleKeypadScreen(
  val onKeypadActive: (SecureTouchAccessibilityKeypadActive) -> Unit,
  val motionTouchEventDevOnly: (MotionTouchEventDevOnly) -> Unit = {
    throw IllegalStateException("Unexpected motion down event")
  },
  val motionReleaseEventDevOnly: (MotionReleaseEventDevOnly) -> Unit = {
    throw IllegalStateException("Unexpected motion up event")
  },
  val screenData: AccessibleKeypadScreenData
) : LayerRendering {

  // digitsEntered defaults to 0 in every subclass.
  sealed class AccessibleKeypadScreenData {
    abstract val digitsEntered: Int
    abstract val displayInputDigits: InputDigits
    abstract val pinEntryState: SecureTouchPinEntryState

    data class WaitingForReader(
      override val digitsEntered: Int = 0,
      override val displayInputDigits: InputDigits = NoDigits,
      override val pinEntryState: SecureTouchPinEntryState
    ) : AccessibleKeypadScreenData()

    /**
     * This is the only state that carries activatePinBypass, so it must be supplied whenever this
     * state is built.
     */
    data class WaitingForKeypadLayout(
      override val digitsEntered: Int = 0,
      override val displayInputDigits: InputDigits = NoDigits,
      override val pinEntryState: SecureTouchPinEntryState,
      val activatePinBypass: Boolean
    ) : AccessibleKeypadScreenData()

    data class HidingDigits(
      override val digitsEntered: Int = 0,
      override val displayInputDigits: InputDigits = NoDigits,
      override val pinEntryState: SecureTouchPinEntryState
    ) : AccessibleKeypadScreenData()

    /**
     * Unlike the other states, DisplayingDigits has no NoDigits default, so callers must pass the
     * digits to show.
     */
    data class DisplayingDigits(
      override val digitsEntered: Int = 0,
      override val displayInputDigits: InputDigits,
      override val pinEntryState: SecureTouchPinEntryState
    ) : AccessibleKeypadScreenData()
  }

  companion object {
    /**
     * Time to debounce keystrokes for digitsEntered announcement
     */
    const val SECURE_TOUCH_ACCESSIBILITY_ANNOUNCE_DIGITS_ENTERED_DEBOUNCE_MS = 250L

    /**
     * Time to debounce SECURE_TOUCH_ACCESSIBILITY_EVENT broadcasts
     */
    const val SECURE_TOUCH_ACCESSIBILITY_EVENT_DEBOUNCE_MS = 30L
    /**
     * The key is derived from the class, so every instance shares one key.
     */
    val KEY: Screen.Key<AccessibleKeypadScreen, Nothing> = AccessibleKeypadScreen::class.asLegacyScreenKey()
  }
}
