package com.squareup.money

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.Scrubber

/**
 * Keeps the money in a field at most [max]: text holding more becomes [max], written by
 * [moneyFormatter]. Text holding no money is left alone.
 */
class MaxMoneyScrubber(
  private val moneyExtractor: MoneyExtractor,
  private val moneyFormatter: Formatter<Money>,
  private var max: Money
) : Scrubber {

  fun setMax(max: Money) {
    this.max = max
  }

  override fun scrub(proposed: String): String {
    val money = moneyExtractor.extractMoney(proposed) ?: return proposed
    return if (MoneyMath.greaterThan(money, max)) moneyFormatter.format(max).toString() else proposed
  }

  companion object {
    /** The most money a field takes, in subunits: 999,999.99 in a currency with cents. */
    const val MAX_MONEY: Long = 99_999_999L
  }
}
