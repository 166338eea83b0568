/*
 * Builds the sale, return and net amount breakdown for a transaction that both sells items and
 * returns a cart. getAmountDetails is the single entry point. It turns the adjuster's totals plus
 * the tip into sale Amounts, and it sums the return cart's taxes and discounts into return
 * Amounts. It then subtracts the two field by field through the private minus operator to get the
 * net.
 */
package com.squareup.payment

import com.squareup.calc.Adjuster
import com.squareup.checkout.ReturnCart
import com.squareup.money.MoneyMath
import com.squareup.money.plus
import com.squareup.protos.client.bills.Cart.AmountDetails
import com.squareup.protos.client.bills.Cart.Amounts
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import shadow.timber.log.Timber

object OrderConversionUtils {

  @JvmStatic
  fun getAmountDetails(
    saleAdjuster: Adjuster,
    saleTip: Money?,
    returnCart: ReturnCart,
    currencyCode: CurrencyCode
  ): AmountDetails {
    val zeroMoney = Money(0, currencyCode)
    // A null tip is treated as zero in the given currency. For example, an adjuster total of 1000
    // with a tip of 200 gives a sale total of 1200 and a sale tip of 200.
    val saleTotals = getSaleAmounts(saleAdjuster, saleTip ?: zeroMoney, currencyCode)
    val refundTotals = getReturnAmounts(returnCart, currencyCode)
    // Net is sale minus return for each of the five fields. For example, sale tax 80 and return
    // tax 30 give net tax 50.
    return AmountDetails.Builder()
      .sale(saleTotals)
      .return_(refundTotals)
      .net(saleTotals - refundTotals)
      .build()
  }

  private fun getSaleAmounts(
    adjuster: Adjuster,
    tipAmount: Money,
    currencyCode: CurrencyCode
  ): Amounts {
    // The sale total includes the tip, while tax, discount and surcharge come straight from the
    // adjuster without the tip.
    val totalMoney = Money(adjuster.total, currencyCode) + tipAmount
    Timber.tag("OrderConversionUtils").d("ONCALL-109446: getSaleAmounts with totalMoney: %d", totalMoney.amount)

    return Amounts.Builder()
      .total_money(totalMoney)
      .tax_money(Money(adjuster.totalCollectedForAllTaxes, currencyCode))
      .discount_money(Money(adjuster.totalCollectedForAllDiscounts, currencyCode))
      .surcharge_money(Money(adjuster.totalCollectedForAllSurcharges, currencyCode))
      .tip_money(tipAmount)
      .build()
  }

  private fun getReturnAmounts(
    returnCart: ReturnCart,
    currencyCode: CurrencyCode
  ): Amounts {
    val zeroMoney = Money(0, currencyCode)
    // Sums the applied amount of every return tax, and an empty list sums to zero. Discounts below
    // are summed the same way.
    val totalTax = Money(
      returnCart.returnTaxes
        .map { it.appliedAmount }
        .sum(),
      currencyCode
    )
    val totalDiscount = Money(
      returnCart.returnDiscounts
        .map { it.appliedAmount }
        .sum(),
      currencyCode
    )

    // Total and tip are taken directly from the return cart rather than recomputed from the parts.
    // The return surcharge is always zero.
    return Amounts.Builder()
      .total_money(returnCart.totalReturnAmount)
      .tax_money(totalTax)
      .discount_money(totalDiscount)
      .surcharge_money(zeroMoney)
      .tip_money(returnCart.tipAmount)
      .build()
  }

  /**
   * Each field goes through subtractNullSafe, so a field that is unset on either side is handled
   * by that helper rather than dereferenced here.
   */
  private operator fun Amounts.minus(other: Amounts): Amounts {
    return Amounts.Builder()
      .discount_money(MoneyMath.subtractNullSafe(discount_money, other.discount_money))
      .total_money(MoneyMath.subtractNullSafe(total_money, other.total_money))
      .tax_money(MoneyMath.subtractNullSafe(tax_money, other.tax_money))
      .tip_money(MoneyMath.subtractNullSafe(tip_money, other.tip_money))
      .surcharge_money(MoneyMath.subtractNullSafe(surcharge_money, other.surcharge_money))
      .build()
  }
}
