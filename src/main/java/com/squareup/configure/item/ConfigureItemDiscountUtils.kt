package com.squareup.configure.item

import com.squareup.checkout.Adjustment
import com.squareup.checkout.Discount
import com.squareup.shared.catalog.models.CatalogDiscount

object ConfigureItemDiscountUtils {
  /**
   * The discounts a seller may turn on and off for one item, in display order: the cart's coupons
   * and cart-wide discounts, the catalog's fixed-percentage discounts, and the item's own. An
   * applied discount stands in for the one it came from (matched by catalog id when discounts
   * carry application ids, else by id). Comps are left out while comping is on: the comp button
   * takes them off.
   */
  fun toggleableDiscountsForItem(
    addedCouponsAndCartScopeDiscounts: Map<String, Discount>,
    fixedPercentageDiscounts: List<CatalogDiscount>,
    appliedDiscounts: Map<String, Discount>,
    compEnabled: Boolean,
    discountApplicationIdEnabled: Boolean
  ): Map<String, Discount> {
    fun key(discount: Discount) = if (discountApplicationIdEnabled) discount.catalogId else discount.id
    val byKey = LinkedHashMap<String, Discount>()
    addedCouponsAndCartScopeDiscounts.values.forEach { byKey[key(it)] = it }
    fixedPercentageDiscounts.map { Discount.Builder(it).build() }.forEach { byKey[key(it)] = it }
    appliedDiscounts.values.filter { !(compEnabled && it.isComp) }.forEach { byKey[key(it)] = it }
    return byKey.values.sortedWith(Adjustment.DISPLAY_COMPARATOR).associateBy { it.id }
  }

  /**
   * The discount to put on or take off the item for the row of [discountId]: the item's own when it
   * has it, else the offered one, applied to this item alone.
   */
  fun getItemScopedDiscount(
    availableDiscounts: Map<String, Discount>,
    appliedDiscounts: Map<String, Discount>,
    discountId: String,
    applied: Boolean
  ): Discount {
    appliedDiscounts[discountId]?.let { return it }
    val discount = checkNotNull(availableDiscounts[discountId]) { "No discount $discountId" }
    return if (!applied || discount.scope.atItemScope) discount
    else Discount.Builder(discount).scope(Discount.Scope.ITEMIZATION).build()
  }
}
