package com.squareup.checkout.v2.data.libraryitems.model.discounts

/** How a catalog discount is valued: fixed or entered at sale, by percentage or amount. */
enum class LibraryDiscountType {
  FIXED_PERCENTAGE,
  FIXED_AMOUNT,
  VARIABLE_PERCENTAGE,
  VARIABLE_AMOUNT
}
