package com.squareup.configure.item

import com.squareup.checkout.OrderVariation
import com.squareup.orders.model.Order
import com.squareup.sdk.reader.api.R

/**
 * Whether the entered quantity should be cleared when the selection changes from
 * [previousVariation] to [selectedVariation].
 */
internal fun shouldClearQuantity(previousVariation: OrderVariation?,
  selectedVariation: OrderVariation?): Boolean = if (previousVariation == null || selectedVariation == null) {
  // If either variation is missing, the quantity is always cleared.
  true
  // Unit priced items get a new quantity unless both variations share the same quantity unit.
} else {
  (!previousVariation.isUnitPriced || !selectedVariation.isUnitPriced || previousVariation.quantityUnit == null || previousVariation.quantityUnit != selectedVariation.quantityUnit)
  // Items that are not unit priced keep their quantity.
  && (previousVariation.isUnitPriced || selectedVariation.isUnitPriced)
}

/**
 * The first non-null unit kind wins, checked in this order: weight, volume, length, area.
 * Otherwise the generic quantity header is used.
 */
internal fun Order.QuantityUnit.headerResourceId(): Int = when {
  measurement_unit.weight_unit != null -> R.string.uppercase_cart_quantity_header_weight
  measurement_unit.volume_unit != null -> R.string.uppercase_cart_quantity_header_volume
  measurement_unit.length_unit != null -> R.string.uppercase_cart_quantity_header_length
  measurement_unit.area_unit != null -> R.string.uppercase_cart_quantity_header_area
  else -> R.string.uppercase_cart_quantity_header
}
