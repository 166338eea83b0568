package com.squareup.checkout

data class ReturnTax(
  val tax: Tax,

  /**
   * Amount applied by the tax; never negative.
   */
  val appliedAmount: Long
) {
  /**
   * Zero passes; a negative amount throws IllegalStateException.
   */
  init {
    check(appliedAmount >= 0) {
      "Tax applied amounts should be non-negative."
    }
  }
}
