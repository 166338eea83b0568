package com.squareup.money

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter

/**
 * Allows values of 0 through [MaxMoneyScrubber.MAX_MONEY]
 * interpreted in per-unit terms.
 *
 * @param currencyCode the currency to display values in
 */
class PerUnitScrubber(
  private val currencyCode: CurrencyCode,
  private val formatter: PerUnitFormatter,
  zeroState: WholeUnitAmountScrubber.ZeroState,
  private val unitAbbreviation: String
) : WholeUnitAmountScrubber(MaxMoneyScrubber.MAX_MONEY, zeroState) {

  /**
   * The scrubbed amount is wrapped as Money in currencyCode before the per-unit formatter renders
   * it with unitAbbreviation.
   */
  override fun formatAmount(proposedAmount: Long): String {
    val money = MoneyBuilder.of(proposedAmount, currencyCode)
    return formatter.format(money, unitAbbreviation).toString()
  }

  /**
   * A blank abbreviation gets no suffix at all, so unitSuffix is never called for it.
   */
  override fun nonSelectableSuffix() = if (unitAbbreviation.isNotBlank()) {
    formatter.unitSuffix(unitAbbreviation)
  } else {
    ""
  }
}
