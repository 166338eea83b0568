/*
 * Turns a checkout discount into a printable form that keeps its name and either a money amount or
 * a percentage. fromDiscount picks the subtype from isAmountDiscount.
 */
package com.squareup.print

import com.squareup.checkout.Discount
import com.squareup.protos.common.Money
import com.squareup.util.Percentage
import kotlin.jvm.JvmStatic

/** A print-friendly [Discount] applied to an item. */
sealed class PrintableItemDiscount {
  abstract val name: String

  data class PrintablePercentageItemDiscount(
    override val name: String,
    val percentage: Percentage
  ) : PrintableItemDiscount()

  data class PrintableAmountItemDiscount(
    override val name: String,
    val amount: Money
  ) : PrintableItemDiscount()

  companion object {
    @JvmStatic
    fun fromDiscount(discount: Discount): PrintableItemDiscount =
      if (discount.isAmountDiscount) {
        // Needs amount to be non-null for amount discounts, or the !! throws. The percentage
        // branch below needs percentage set in the same way.
        PrintableAmountItemDiscount(discount.name, discount.amount!!)
      } else {
        PrintablePercentageItemDiscount(discount.name, discount.percentage!!)
      }
  }
}
