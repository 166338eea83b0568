package com.squareup.checkout.v2.data.libraryitems.model

/** The kinds of library objects whose changes can be watched. */
enum class LibraryObjectType {
  Item,
  ItemCategory,
  Discount,
  ServiceCharge,
  Placeholder
}
