/*
 * Groups a cart's rows by kind, using lists for kinds that may repeat and nullable fields for
 * single rows.
 */
package com.squareup.ui.cart

/** The rows of a cart, in the order they show. */
data class CartEntryViewModels(
  val orderItemModels: List<CartEntryViewModel>,
  val subTotalModel: CartEntryViewModel?,
  val discountModels: List<CartEntryViewModel>,
  val taxModels: List<CartEntryViewModel>,
  val tipModel: CartEntryViewModel?,
  val nonTaxedSurchargeModels: List<CartEntryViewModel>,
  val taxedSurchargeModels: List<CartEntryViewModel>,
  val totalModel: CartEntryViewModel?,
  val loyaltyModel: CartEntryViewModel?
) {
  companion object {
    /**
     * Every list is empty and every single row is null, so the value holds no rows.
     */
    fun empty() = CartEntryViewModels(
        emptyList(), null, emptyList(), emptyList(), null, emptyList(), emptyList(), null, null
    )
  }
}
