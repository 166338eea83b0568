package com.squareup.checkout

data class ReturnDiscount(
  val discount: Discount,

  /**
   * Amount applied by the discount; never positive.
   */
  val appliedAmount: Long
) {
  /**
   * Zero passes; a positive amount throws IllegalStateException.
   */
  init {
    check(appliedAmount <= 0) {
      "Discount appliedAmounts should be non-positive."
    }
  }
}
