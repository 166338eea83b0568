package com.squareup.redeemrewards.addeligible

sealed class AddEligibleItemForCouponOutput {
  /** The seller chose the item variation with [variationId] to add for the coupon. */
  data class ItemSelected(val variationId: String) : AddEligibleItemForCouponOutput()

  /** The seller left without adding an item. */
  object Cancelled : AddEligibleItemForCouponOutput()
}
