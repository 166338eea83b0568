/*
 * Checks PercentageFormatter, built by a factory for a locale with optional minimum and maximum
 * fraction digits, and NumberFormatter. Output follows the locale's percent style, rounds to the
 * allowed digits and turns null into an empty string. NumberFormatter takes its locale from a
 * Provider each time it formats, so a later change of locale changes the output.
 */
package com.squareup.text

import com.squareup.util.Percentage
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test

class PercentageFormatterTest {
  private val factory = PercentageFormatterFactory()

  @Test fun formatsInTheLocalesPercentStyle() {
    assertEquals("12.5%", factory.create(Locale.US).format(Percentage.fromString("12.5")).toString())
    // French uses a decimal comma and a no-break space (narrow or not, by locale data) before "%".
    val french = factory.create(Locale.FRANCE).format(Percentage.fromRate(0.125)).toString()
    assertEquals("12,5 %", french.replace('\u202f', ' ').replace('\u00a0', ' '))
  }

  @Test fun fractionDigitsFollowTheLimits() {
    val percentage = Percentage.fromString("8.8756")
    // With no limits given, two fraction digits are kept: 8.8756 rounds to 8.88.
    assertEquals("8.88%", factory.create(Locale.US).format(percentage).toString())
    // At most three digits gives 8.876; requiring at least one digit makes 15 print as 15.0.
    assertEquals("8.876%", factory.create(Locale.US, 1, 3).format(percentage).toString())
    assertEquals("15.0%", factory.create(Locale.US, 1, 1).format(Percentage.FIFTEEN).toString())
    // Whole-number formatting rounds half up.
    assertEquals("3%", PercentageFormatter(Provider { Locale.US }, 0).format(Percentage.fromString("2.5")).toString())
  }

  @Test fun nullFormatsToEmpty() {
    assertEquals("", factory.create(Locale.US).format(null).toString())
  }

  @Test fun numberFormatterFollowsTheLocaleOnEachCall() {
    var locale = Locale.US
    // One fraction digit: 1234.56 prints as 1,234.6 in US style.
    val formatter = NumberFormatter(Provider { locale }, 1)
    assertEquals("1,234.6", formatter.format(BigDecimal("1234.56")).toString())
    // Changing the variable after construction switches to German grouping and decimal separators
    // on the next call.
    locale = Locale.GERMANY
    assertEquals("1.234,6", formatter.format(1234.56).toString())
  }
}
