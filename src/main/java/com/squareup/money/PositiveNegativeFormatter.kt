/*
 * Wraps another Money formatter, putting "+" before amounts that MoneyMath deems positive; a null
 * input yields an empty string.
 */
package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import javax.inject.Inject

/**
 * Prefixes positive amounts with +.
 */
class PositiveNegativeFormatter @Inject constructor(
  private val baseFormatter: Formatter<Money>
) : Formatter<Money> {
  override fun format(money: Money?): CharSequence {
    money ?: return ""

    val builder = StringBuilder()

    // Only amounts that isPositive accepts get the "+"; for any other amount the output is
    // baseFormatter's alone.
    if (MoneyMath.isPositive(money)) {
      builder.append("+")
    }

    return builder.append(baseFormatter.format(money)).toString()
  }
}
