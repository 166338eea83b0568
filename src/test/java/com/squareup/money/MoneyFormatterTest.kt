/*
 * Checks how MoneyFormatter turns a Money amount, given in minor units, into text for the locale
 * returned by the lambda passed to it, in the default mode and in SHORTER.
 */
package com.squareup.money

import com.squareup.protos.common.CurrencyCode.EUR
import com.squareup.protos.common.CurrencyCode.JPY
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class MoneyFormatterTest {
  private fun formatter(locale: Locale, mode: MoneyLocaleFormatter.Mode = MoneyLocaleFormatter.Mode.DEFAULT) =
    MoneyFormatter({ locale }, MoneyLocaleFormatter(), mode)

  @Test fun formatsInTheCurrencyAndLocale() {
    // 123450 cents is $1,234.50, with a grouping comma and two fraction digits.
    assertEquals("$1,234.50", formatter(Locale.US).format(Money(123450L, USD)))
    // Yen have no fraction digits.
    assertEquals("￥1,234", formatter(Locale.JAPAN).format(Money(1234L, JPY)))
    assertEquals("1.234,50\u00a0€", formatter(Locale.GERMANY).format(Money(123450L, EUR)))
    // -5 cents formats as -$0.05, with the minus sign before the currency symbol.
    assertEquals("-$0.05", formatter(Locale.US).format(Money(-5L, USD)))
  }

  @Test fun shorterDropsZeroCentsOnly() {
    val shorter = formatter(Locale.US, MoneyLocaleFormatter.Mode.SHORTER)
    // 1200 cents has zero cents, so SHORTER drops them, while 1250 keeps its .50.
    assertEquals("$12", shorter.format(Money(1200L, USD)))
    assertEquals("$12.50", shorter.format(Money(1250L, USD)))
  }
}
