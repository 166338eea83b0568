/*
 * Checks CardPanValidationStrategy's rules for card numbers, expiry in MMYY form, and CVV length
 * by brand. Card numbers are tested in pairs that differ only in the last digit, so just the check
 * digit decides validity.
 */
package com.squareup.register.widgets.card

import com.squareup.Pan
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import shadow.com.squareup.Card

class CardPanValidationStrategyTest {
  private val strategy = CardPanValidationStrategy()

  @Test fun numberIsValidOnlyWithItsCheckDigit() {
    val card = strategy.validCard(Pan.fromUnmaskedDigits("4111111111111111"))
    assertNotNull(card)
    assertEquals(Card.Brand.VISA, card!!.brand)
    // Same digits as the valid number but the last, so the check digit fails and no card is
    // returned.
    assertNull(strategy.validCard(Pan.fromUnmaskedDigits("4111111111111112")))
  }

  @Test fun shortNumberHasNoWarningYet() {
    assertNull(strategy.panWarning(Pan.fromUnmaskedDigits("411111")))
  }

  @Test fun expiryIsGoodThroughItsMonth() {
    val now = Calendar.getInstance()
    val yy = now.get(Calendar.YEAR) % 100
    val mm = now.get(Calendar.MONTH) + 1
    // Month and year become four digits, e.g. month 3 and year 30 give "0330". The current month
    // still counts as valid.
    assertTrue(strategy.expirationValid("%02d%02d".format(mm, yy)))
    assertFalse(strategy.expirationValid("%02d%02d".format(mm, yy - 1)))
    // Month 13 is rejected even with a future year.
    assertFalse(strategy.expirationValid("13%02d".format(yy + 1)))
  }

  @Test fun cvvLengthFollowsTheBrand() {
    assertTrue(strategy.cvvValid("123", Card.Brand.VISA))
    assertFalse(strategy.cvvValid("123", Card.Brand.AMERICAN_EXPRESS))
    assertTrue(strategy.cvvValid("1234", Card.Brand.AMERICAN_EXPRESS))
  }
}
