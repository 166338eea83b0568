package com.squareup.money

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter

/**
 * Keeps a field to an amount of [currencyCode] typed digit by digit in subunits, up to
 * [maxAmount] subunits, written by [moneyFormatter].
 */
class MoneyScrubber(
  private val currencyCode: CurrencyCode,
  private val moneyFormatter: Formatter<Money>,
  maxAmount: Long,
  zeroState: ZeroState
) : WholeUnitAmountScrubber(maxAmount, zeroState) {

  override fun formatAmount(proposedAmount: Long): String =
    moneyFormatter.format(MoneyBuilder.of(proposedAmount, currencyCode)).toString()
}
