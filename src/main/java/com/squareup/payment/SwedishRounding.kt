package com.squareup.payment

import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Cash rounding: where the smallest coins are gone, a cash amount is rounded to the nearest
 * amount that coins can pay (to 0.05 in Canada, Australia and Switzerland, to 0.10 in New
 * Zealand, to whole krona in Sweden). Other currencies are left as they are.
 */
object SwedishRounding {
  /** The smallest cash step of each currency that rounds, in subunits. */
  private val STEPS = mapOf(
      CurrencyCode.CAD to 5L,
      CurrencyCode.AUD to 5L,
      CurrencyCode.CHF to 5L,
      CurrencyCode.NZD to 10L,
      CurrencyCode.SEK to 100L
  )

  /** [money] rounded to the nearest amount that cash can pay; halves round away from zero. */
  @JvmStatic fun apply(money: Money): Money {
    val step = STEPS[money.currency_code] ?: return money
    val rounded = BigDecimal.valueOf(money.amount)
        .divide(BigDecimal.valueOf(step), 0, RoundingMode.HALF_UP)
        .toLong() * step
    return MoneyBuilder.of(rounded, money.currency_code)
  }

  /** Whether cash can't pay [money] exactly, so it must be rounded first. */
  @JvmStatic fun isRequired(money: Money): Boolean = apply(money).amount != money.amount

  /** What the rounding adds to [money] (negative when it rounds down). */
  @JvmStatic fun getDifference(money: Money): Money =
    MoneyMath.subtract(apply(money), money)
}
