/*
 * A sealed set of states for the accessible PIN-entry flow; each state carries a digit count and a
 * SecureTouchPinEntryState, so both can be read without matching the subtype. The two
 * keypad-enabling states also keep the bypass flag and default the count to zero, and the two
 * showing states add a center point.
 */
package com.squareup.securetouch.accessibility.pinentry

import com.squareup.securetouch.SecureTouchPinEntryState
import com.squareup.securetouch.SecureTouchPoint

/**
 * States of the accessible SecureTouch PIN entry flow.
 */
sealed class SecureTouchAccessibilityPinEntryState {
  abstract val digitsEntered: Int
  abstract val pinEntryState: SecureTouchPinEntryState

  override fun toString() = "State " + javaClass.simpleName

  data class EnablingKeypad(
    val activatePinBypass: Boolean,
    override val digitsEntered: Int = 0,
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityPinEntryState()

  data class DisplayedAccessibleKeypad(
    val activatePinBypass: Boolean,
    override val digitsEntered: Int = 0,
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityPinEntryState()

  /**
   * Unlike the first two states, this one keeps no bypass flag and its count has no default.
   */
  data class UsingAccessibleKeypad(
    override val digitsEntered: Int,
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityPinEntryState()

  data class ShowingDigitsOneThroughNine(
    val center: SecureTouchPoint,
    override val digitsEntered: Int,
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityPinEntryState()

  data class ShowingDigitZero(
    val center: SecureTouchPoint,
    override val digitsEntered: Int,
    override val pinEntryState: SecureTouchPinEntryState
  ) : SecureTouchAccessibilityPinEntryState()
}
