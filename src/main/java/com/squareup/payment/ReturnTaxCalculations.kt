/*
 * Computes, from a ReturnCart, the amounts that a given tax applies to when items are returned.
 * Both public calculations start from the total collected on the return items that carry the tax.
 * For each item whose recorded adjustments include that tax, they then subtract the recorded
 * amounts of its applied taxes in the same or a later phase.
 */
package com.squareup.payment

import com.squareup.checkout.ReturnCart
import com.squareup.checkout.Tax
import kotlin.jvm.JvmStatic

object ReturnTaxCalculations {
  /**
   * @return corresponding applied to amount for the specified tax
   */
  @JvmStatic
  fun calculateAppliedToAmountForReturn(
    returnCart: ReturnCart,
    specifiedTax: Tax
  ): Long {
    // The phase filter keeps the specified tax itself, so its own recorded amount is also
    // subtracted. Example: an item collected 1100 with tax A at 100 gives 1100 − 100 = 1000.
    var appliedToAmount = getTotalAmountOfItemizationsHavingTaxForReturn(returnCart, specifiedTax)
    returnCart.returnItemsAsCartItems.forEach { returnCartItemAsCartItem ->
      if (returnCartItemAsCartItem.itemizedAdjustmentAmountsFromTransactionsHistoryById.containsKey(specifiedTax.id)) {
        returnCartItemAsCartItem.appliedTaxes.values
            .filter {
              it.phase >= specifiedTax.phase
            }
            .forEach {
              // The !! throws if an applied tax with a qualifying phase has no entry in the item's
              // adjustment history.
              appliedToAmount -= returnCartItemAsCartItem.itemizedAdjustmentAmountsFromTransactionsHistoryById[it.id]!!
            }
      }
    }
    return appliedToAmount
  }

  /**
   * @return corresponding calculated total amount after application of prior taxes with itemizations having the specified tax
   */
  @JvmStatic
  fun calculateAfterApplicationItemizationsTotalAmountForReturn(
    returnCart: ReturnCart,
    specifiedTax: Tax
  ): Long {
    // Same as calculateAppliedToAmountForReturn, except that the specified tax is excluded from
    // the subtraction. With the earlier example, the result stays 1100.
    var appliedToAmount = getTotalAmountOfItemizationsHavingTaxForReturn(returnCart, specifiedTax)
    returnCart.returnItemsAsCartItems.forEach { returnCartItemAsCartItem ->
      if (returnCartItemAsCartItem.itemizedAdjustmentAmountsFromTransactionsHistoryById.containsKey(specifiedTax.id)) {
        returnCartItemAsCartItem.appliedTaxes.values
            .filterNot { it.id == specifiedTax.id }
            .filter {
              it.phase >= specifiedTax.phase
            }
            .forEach {
              appliedToAmount -= returnCartItemAsCartItem.itemizedAdjustmentAmountsFromTransactionsHistoryById[it.id]!!
            }
      }
    }
    return appliedToAmount
  }

  /**
   * @return total amount for itemizations that have the specified tax applied
   */
  @JvmStatic
  fun getTotalAmountOfItemizationsHavingTaxForReturn(
    returnCart: ReturnCart,
    specifiedTax: Tax
  ): Long {
    // Sums returnItems, not returnItemsAsCartItems. An empty cart, or one with no item carrying
    // the tax, yields 0.
    return returnCart.returnItems.sumOf {
      // The inner `it` shadows the return item, so it refers to each applied tax here.
      if (it.cartItem.appliedTaxes.values.any { it.id == specifiedTax.id }) {
        it.totalAmountCollected.amount
      } else {
        0L
      }
    }
  }
}
