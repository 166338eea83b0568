package com.squareup.padlock

import android.os.Vibrator
import java.math.BigDecimal

/**
 * Enters a percentage from 0 to 100 on a [Padlock], as typed text ("12.5"), with at most
 * [MAX_DECIMALS] decimals. Keys that would make it invalid are refused with a buzz.
 */
abstract class PercentageKeypadListener(
  private val keypad: Padlock,
  private val vibrator: Vibrator?
) : Padlock.OnKeyPressListener {

  private var text = ""

  /** [percentage] is the new text, "" when emptied; [fromBackspace] when a key removed it. */
  abstract fun onPercentUpdated(percentage: String, fromBackspace: Boolean)

  override fun onDigitClicked(digit: Int) {
    val next = if (text == "0") "$digit" else "$text$digit"
    val decimals = next.substringAfter('.', "").length
    if (decimals > MAX_DECIMALS || BigDecimal(next) > ONE_HUNDRED) buzz(vibrator) else set(next, false)
  }

  override fun onDecimalClicked() {
    if ('.' in text || BigDecimal(text.ifEmpty { "0" }) >= ONE_HUNDRED) {
      buzz(vibrator)
    } else {
      set(text.ifEmpty { "0" } + ".", false)
    }
  }

  override fun onBackspaceClicked() {
    if (text.isEmpty()) buzz(vibrator) else set(text.dropLast(1), true)
  }

  override fun onClearClicked() {
    if (text.isEmpty()) buzz(vibrator) else set("", true)
  }

  override fun onClearLongpressed() = onClearClicked()

  override fun onPinDigitEntered(x: Float, y: Float) = Unit

  override fun onSkipClicked() = Unit

  override fun onCancelClicked() = Unit

  private fun set(next: String, fromBackspace: Boolean) {
    text = next
    keypad.setDigitsEnabled(next.substringAfter('.', "").length < MAX_DECIMALS)
    onPercentUpdated(next, fromBackspace)
  }

  private companion object {
    const val MAX_DECIMALS = 3
    val ONE_HUNDRED: BigDecimal = BigDecimal(100)
  }
}
