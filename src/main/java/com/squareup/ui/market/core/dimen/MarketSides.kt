package com.squareup.ui.market.core.dimen

/** Which sides of a view a set of paddings applies to: the left and right, the top and bottom, or all. */
enum class MarketSides(val horizontally: Boolean, val vertically: Boolean) {
  HORIZONTAL(horizontally = true, vertically = false),
  VERTICAL(horizontally = false, vertically = true),
  BOTH(horizontally = true, vertically = true),
}
