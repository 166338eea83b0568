package com.squareup.money

import com.squareup.currency_db.Currencies
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import javax.inject.Inject

/**
 * Offers the cash amounts a buyer is likely to hand over for an amount due: the exact amount,
 * then the amount rounded up to each of the currency's common notes and coins. For $13.42 that is
 * $13.42, $14, $15, $20, $50 and $100.
 */
class QuickCashCalculator @Inject constructor() {

  /** The offers for [amountDue], smallest first; none when nothing is due. */
  fun buildQuickCashOptions(amountDue: Money): List<Money> {
    val amount = amountDue.amount
    if (amount <= 0L) return emptyList()
    val subunitsPerUnit = Currencies.getSubunitsPerUnit(amountDue.currency_code).toLong()
    val options = sortedSetOf(amount)
    for (denomination in wholeUnitDenominations(amountDue.currency_code)) {
      val step = denomination * subunitsPerUnit
      options += (amount + step - 1) / step * step
    }
    return options.map { MoneyBuilder.of(it, amountDue.currency_code) }
  }

  /** The cash people commonly pay with, in whole units of the currency. */
  private fun wholeUnitDenominations(currencyCode: CurrencyCode): List<Long> =
    when (currencyCode) {
      CurrencyCode.USD -> listOf(1, 5, 10, 20, 50, 100)
      CurrencyCode.CAD, CurrencyCode.AUD -> listOf(1, 5, 10, 20, 50, 100)
      CurrencyCode.GBP -> listOf(1, 5, 10, 20, 50)
      CurrencyCode.EUR -> listOf(1, 5, 10, 20, 50, 100)
      CurrencyCode.JPY -> listOf(100, 500, 1_000, 5_000, 10_000)
      else -> listOf(1, 2, 5, 10, 20, 50, 100, 200, 500, 1_000, 2_000, 5_000, 10_000)
    }.map { it.toLong() }
}
