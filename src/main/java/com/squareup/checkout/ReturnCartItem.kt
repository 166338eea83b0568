/*
 * Represents a returned line item: a CartItem rebuilt from the return itemization's history, the
 * itemization's total money as the amount collected, and the original proto kept private.
 * fromProtos and fromProto build instances. The returnDiscounts and returnTaxes getters pair each
 * applied discount or tax with the amount stored under its id in the item's adjustment amounts
 * map. priceAfterItemScopeDiscountsApplied is built from returnDiscounts.
 */
package com.squareup.checkout

import com.squareup.money.MoneyMath
import com.squareup.protos.client.bills.Cart.FeatureDetails.Seating.Seat
import com.squareup.protos.client.bills.Cart.ReturnLineItems.ReturnItemization
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res

data class ReturnCartItem(
  val cartItem: CartItem,

  /**
   * Amount collected for this item.
   */
  val totalAmountCollected: Money,
  private val returnItemization: ReturnItemization
) {
  /**
   * Returns the proto passed at construction unchanged; it is not rebuilt from cartItem or
   * totalAmountCollected.
   */
  fun toReturnItemizationProto(): ReturnItemization {
    return returnItemization
  }

  /**
   * Maps the item's applied [Discount]s to [ReturnDiscount]s, using the amounts in
   * [CartItem.itemizedAdjustmentAmountsFromTransactionsHistoryById], which must contain
   * an entry for every applied discount.
   */
  val returnDiscounts: List<ReturnDiscount>
    get() {
      val itemizedDiscounts: List<Discount> = cartItem.appliedDiscounts.values.toList()
      val discountAmountsMap = cartItem.itemizedAdjustmentAmountsFromTransactionsHistoryById

      // Recomputed on every access; a null amounts map fails the check just as a missing id does,
      // throwing IllegalStateException.
      return itemizedDiscounts.map { discount ->
        check(discountAmountsMap?.containsKey(discount.id) == true) {
          "The applied amount for a return adjustment was missing from the amounts map."
        }

        // ReturnDiscount's init throws if the stored amount is positive.
        ReturnDiscount(discount, discountAmountsMap[discount.id]!!)
      }
    }

  val returnTaxes: List<ReturnTax>
    get() {
      val itemizedTaxes: List<Tax> = cartItem.appliedTaxes.values.toList()
      val taxesAmountMap = cartItem.itemizedAdjustmentAmountsFromTransactionsHistoryById

      return itemizedTaxes.map { tax ->
        check(taxesAmountMap?.containsKey(tax.id) == true) {
          "The applied amount for a return adjustment was missing from the amounts map."
        }
        // ReturnTax's init throws if the stored amount is negative.
        ReturnTax(tax, taxesAmountMap[tax.id]!!)
      }
    }

  val priceAfterItemScopeDiscountsApplied: Money get() {
    // Negated because this is a return. For example, an item total of 1000 becomes -1000.
    val originalPrice = MoneyMath.negate(cartItem.total())
    // Discount amounts are non-positive, so item-scope discounts of -200 sum to -200, and
    // subtracting that gives -1000 - (-200) = -800.
    val lineDiscountAmount = returnDiscounts
        .filter { it.discount.scope.atItemScope }
        .map { it.appliedAmount }
        .sum()
    // The discount sum takes its currency from the original price.
    return MoneyMath.subtract(originalPrice, Money(lineDiscountAmount, originalPrice.currency_code))
  }

  companion object {
    fun fromProtos(
      returnItemizations: List<ReturnItemization>,
      res: Res,
      namer: OrderVariationNamer,
      seats: List<Seat>,
      categoryFactory: CatalogModelCategoryFactory
    ): List<ReturnCartItem> {
      // Produces one item per itemization, in the same order.
      return returnItemizations.map { fromProto(it, res, namer, seats, categoryFactory) }
    }

    fun fromProto(
      returnItemization: ReturnItemization,
      res: Res,
      namer: OrderVariationNamer,
      seats: List<Seat>,
      categoryFactory: CatalogModelCategoryFactory
    ): ReturnCartItem {
      // Throws NullPointerException if the itemization has no amounts or no total_money.
      return ReturnCartItem(
          CartItem.Builder()
              .fromItemizationHistory(returnItemization.itemization, res, namer, seats, categoryFactory)
              .build(),
          returnItemization.itemization.amounts!!.total_money!!,
          returnItemization
      )
    }
  }
}
