package com.squareup.ui.cart

/** The row views of a cart, one for each of [CartEntryViewModels]' rows. */
data class CartEntryViews(
  val orderItemViews: List<CartEntryView>,
  val subTotalView: CartEntryView?,
  val discountViews: List<CartEntryView>,
  val taxViews: List<CartEntryView>,
  val tipView: CartEntryView?,
  val nonTaxedSurchargeViews: List<CartEntryView>,
  val taxedSurchargeViews: List<CartEntryView>,
  val totalView: CartEntryView?,
  val loyaltyView: CartEntryView?
)
