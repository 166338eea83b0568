package com.squareup.addons.model

/** The seller apps an add-on works in. */
enum class SupportedSquareProduct {
  PointOfSale,
  Retail,
  Restaurants,
  Appointments,
  Invoices
}
