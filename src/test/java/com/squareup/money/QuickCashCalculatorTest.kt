/*
 * Checks the quick cash options offered for an amount due: the exact amount first, then larger
 * round amounts, and no options at all for a zero amount.
 */
package com.squareup.money

import com.squareup.protos.common.CurrencyCode.JPY
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import org.junit.Assert.assertEquals
import org.junit.Test

class QuickCashCalculatorTest {
  private val calculator = QuickCashCalculator()

  @Test fun offersTheAmountThenRoundedUpToNotes() {
    // 1342 cents ($13.42) is followed by $14, $15, $20, $50 and $100, all given in cents.
    assertEquals(
        listOf(1342L, 1400L, 1500L, 2000L, 5000L, 10000L),
        calculator.buildQuickCashOptions(Money(1342L, USD)).map { it.amount }
    )
    // Yen amounts are whole yen, rounded up to 100, 500, 1000, 5000 and 10000.
    assertEquals(
        listOf(1234L, 1300L, 1500L, 2000L, 5000L, 10000L),
        calculator.buildQuickCashOptions(Money(1234L, JPY)).map { it.amount }
    )
    // A zero amount gets an empty list, not a list holding only the zero amount.
    assertEquals(emptyList<Money>(), calculator.buildQuickCashOptions(Money(0L, USD)))
  }
}
