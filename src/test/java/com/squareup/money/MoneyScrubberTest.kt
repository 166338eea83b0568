/*
 * Checks two scrubbers that rewrite money text typed into a US-formatted field: MoneyScrubber,
 * which shifts digits in from the right and clamps the value to a maximum in minor units, and
 * MaxMoneyScrubber, whose cap can be raised after it is built.
 */
package com.squareup.money

import com.squareup.money.WholeUnitAmountScrubber.ZeroState.BLANKABLE
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.text.SelectableTextScrubber.SelectableText
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class MoneyScrubberTest {
  private val formatter = MoneyFormatter({ Locale.US }, MoneyLocaleFormatter())

  /**
   * Scrubs from an empty field to the typed text with the cursor at 1; the result holds the
   * rewritten text and the cursor position.
   */
  private fun MoneyScrubber.type(text: String) = scrub(SelectableText("", 0, 0), SelectableText(text, 1, 1))

  @Test fun digitsEnterFromTheRightUpToTheMax() {
    val scrubber = MoneyScrubber(USD, formatter, 5000L, BLANKABLE)

    // The digits 0125 read as 125 cents, giving $1.25 with the cursor after its five characters;
    // 12345 cents is over the 5000 maximum, so the field holds $50.00; a zero value leaves the
    // field blank under BLANKABLE.
    assertEquals(SelectableText("$1.25", 5, 5), scrubber.type("$0.125"))
    assertEquals(SelectableText("$50.00", 6, 6), scrubber.type("$12.345"))
    assertEquals(SelectableText("", 0, 0), scrubber.type("$0.0"))
  }

  @Test fun maxMoneyScrubberCapsWhatTheFieldHolds() {
    val extractor = object : MoneyExtractor {
      override fun extractMoney(text: CharSequence) = text.extractMoney(USD)
    }
    val scrubber = MaxMoneyScrubber(extractor, formatter, Money(1000L, USD))

    // The cap is 1000 cents, so $10.01 is cut down to $10.00; after setMax raises it to 2000, the
    // same text passes unchanged.
    assertEquals("$9.99", scrubber.scrub("$9.99"))
    assertEquals("$10.00", scrubber.scrub("$10.01"))
    scrubber.setMax(Money(2000L, USD))
    assertEquals("$10.01", scrubber.scrub("$10.01"))
  }
}
