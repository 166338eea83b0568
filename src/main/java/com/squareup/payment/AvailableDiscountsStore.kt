package com.squareup.payment

import com.squareup.shared.catalog.models.CatalogDiscount
import javax.inject.Inject

/** The catalog discounts the next orders may apply, as the transaction last staged them. */
class AvailableDiscountsStore @Inject constructor() {
  var availableCogsDiscounts: List<CatalogDiscount> = emptyList()
    private set

  /** Nothing turns discount application ids on, so it stays at its default. */
  fun isDiscountApplicationIdEnabled(): Boolean = false

  /** The same, read as a property (as ConfigureItemScopeRunner reads it). */
  @get:JvmName("discountApplicationIdEnabled")
  val isDiscountApplicationIdEnabled: Boolean
    get() = isDiscountApplicationIdEnabled()

  /** The staged discounts taking a fixed percentage. */
  val fixedPercentageDiscounts: List<CatalogDiscount>
    get() = availableCogsDiscounts.filter { it.isPercentageDiscount && !it.isVariable }

  fun update(discounts: List<CatalogDiscount>) {
    availableCogsDiscounts = discounts
  }
}
