package com.squareup.padlock

import android.os.Vibrator

/**
 * Enters an amount of money in cents on a [Padlock]: digits shift in from the right, backspace
 * drops the last digit, clear empties it. Keys that would pass [maxAmount] are refused with a buzz.
 */
abstract class MoneyKeypadListener(
  private val keypad: Padlock,
  private val vibrator: Vibrator?,
  private val maxAmount: Long
) : Padlock.OnKeyPressListener {

  abstract fun getAmount(): Long

  abstract fun updateAmount(newValue: Long)

  /** Digits are enabled while one more digit still fits under [maxAmount]. */
  fun updateKeyStates() {
    keypad.setDigitsEnabled(getAmount() * 10 <= maxAmount)
  }

  override fun onDigitClicked(digit: Int) {
    val newValue = getAmount() * 10 + digit
    if (newValue > maxAmount) {
      buzz(vibrator)
    } else {
      updateAmount(newValue)
    }
  }

  override fun onBackspaceClicked() {
    val amount = getAmount()
    if (amount == 0L) buzz(vibrator) else updateAmount(amount / 10)
  }

  override fun onClearClicked() {
    if (getAmount() == 0L) buzz(vibrator) else updateAmount(0)
  }

  override fun onClearLongpressed() = onClearClicked()

  override fun onDecimalClicked() = buzz(vibrator)

  override fun onPinDigitEntered(x: Float, y: Float) = Unit

  override fun onSkipClicked() = Unit

  override fun onCancelClicked() = Unit
}

private const val BUZZ_MILLIS = 50L

@Suppress("DEPRECATION")
internal fun buzz(vibrator: Vibrator?) {
  vibrator?.vibrate(BUZZ_MILLIS)
}
