package com.squareup.checkout

/** Where an adjustment of an order shows among the subtotal lines of a receipt or a bill. */
enum class SubtotalType {
  DISCOUNT,
  TAX,
  INCLUSIVE_TAX,
  SWEDISH_ROUNDING
}
