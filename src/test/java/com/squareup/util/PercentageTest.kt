/*
 * Checks that Percentage values built from strings, basis points, rates and doubles agree, how
 * Numbers.parsePercentage falls back on missing or bad text, and sign and ordering.
 */
package com.squareup.util

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PercentageTest {
  @Test fun ratesBasisPointsAndStringsMeetOnTheSameValue() {
    // 275 basis points are 2.75 percent, the same value the string gives.
    assertEquals(Percentage.fromString("2.75"), Percentage.fromBasisPoints(275))
    assertEquals(Percentage.fromString("15"), Percentage.fromRate(0.15))
    // The rate is the percentage divided by 100, so 2.75 becomes 0.0275; BigDecimal equality also
    // checks that scale of four places.
    assertEquals(BigDecimal("0.0275"), Percentage.fromBasisPoints(275).bigDecimalRate())
    assertEquals("2.75", Percentage.fromBasisPoints(275).toString())
    // toString drops a zero fraction, so 15.0 prints as "15".
    assertEquals("15", Percentage.fromDouble(15.0).toString())
    assertEquals(15.0, Percentage.fromRate(150.0 / 1000).toDouble(), 0.0)
  }

  @Test fun parsingFallsBackOnlyForMissingOrBadText() {
    assertEquals(Percentage.fromInt(10), Numbers.parsePercentage("10%", null))
    assertNull(Numbers.parsePercentage("ten", null))
    // With null text the fallback comes back as the very same instance, not an equal copy.
    assertSame(Percentage.ZERO, Numbers.parsePercentage(null, Percentage.ZERO))
    assertNull(Percentage.fromNullableDouble(null))
  }

  @Test(expected = NumberFormatException::class)
  fun fromStringRejectsText() {
    Percentage.fromString("abc")
  }

  @Test fun signAndOrder() {
    assertTrue(Percentage.fromInt(1).isPositive)
    assertFalse(Percentage.ZERO.isPositive)
    assertTrue(Percentage.TWENTY < Percentage.TWENTY_FIVE)
  }
}
