/*
 * Drives keypad listeners on a Padlock keypad and checks the values they build. A money listener
 * appends digits up to a maximum of 999, removes them with backspace, resets with clear, and
 * disables the ONE key once the amount can take no more digits. A percentage listener accepts one
 * decimal point, at most three decimals and no value over one hundred, and reports whether each
 * update came from backspace.
 */
package com.squareup.padlock

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeypadListenersTest {
  private val keypad = Padlock(RuntimeEnvironment.getApplication())

  @Test fun moneyDigitsShiftInAndStopAtTheMaximum() {
    var amount = 0L
    // The null argument and the maximum of 999 go to the listener's constructor; the amount itself
    // lives in the test's local variable.
    val listener = object : MoneyKeypadListener(keypad, null, 999L) {
      override fun getAmount() = amount
      override fun updateAmount(newValue: Long) {
        amount = newValue
        // The enabled-key checks below depend on updateKeyStates being called after each update.
        updateKeyStates()
      }
      override fun onSubmitClicked() = Unit
    }
    keypad.setOnKeyPressListener(listener)
    // These two presses go through the keypad's buttons to the listener; the later digits call the
    // listener directly.
    listOf(Padlock.Key.ONE, Padlock.Key.TWO).forEach { keypad.getButtonInfo(it).click(0f, 0f) }
    assertEquals(12L, amount)
    assertTrue(keypad.getButtonInfo(Padlock.Key.ONE).isEnabled)
    listener.onDigitClicked(3)
    assertEquals(123L, amount)
    assertFalse(keypad.getButtonInfo(Padlock.Key.ONE).isEnabled)
    // Shifting in a 4 would give 1234, which is over 999, so the amount stays at 123.
    listener.onDigitClicked(4)
    assertEquals(123L, amount)
    // Backspace drops the last digit, 123 to 12, and clear resets the amount to 0.
    listener.onBackspaceClicked()
    assertEquals(12L, amount)
    listener.onClearClicked()
    assertEquals(0L, amount)
  }

  @Test fun percentageStaysWithinOneHundredAndThreeDecimals() {
    val updates = mutableListOf<Pair<String, Boolean>>()
    val listener = object : PercentageKeypadListener(keypad, null) {
      override fun onPercentUpdated(percentage: String, fromBackspace: Boolean) {
        updates += percentage to fromBackspace
      }
      override fun onSubmitClicked() = Unit
    }
    listener.onDigitClicked(1)
    listener.onDigitClicked(2)
    listener.onDecimalClicked()
    // The second decimal point is ignored, and of 5, 2, 5, 9 the fourth decimal digit is dropped,
    // leaving 12.525.
    listener.onDecimalClicked()
    listOf(5, 2, 5, 9).forEach(listener::onDigitClicked)
    assertEquals("12.525" to false, updates.last())
    listener.onBackspaceClicked()
    // Backspace removes the last decimal and reports true for fromBackspace.
    assertEquals("12.52" to true, updates.last())
    listener.onClearClicked()
    // 1001 would exceed one hundred, so the last 1 is refused and the value stays 100; a decimal
    // point after 100 is refused as well.
    listOf(1, 0, 0, 1).forEach(listener::onDigitClicked)
    assertEquals("100", updates.last().first)
    listener.onDecimalClicked()
    assertEquals("100", updates.last().first)
  }
}
