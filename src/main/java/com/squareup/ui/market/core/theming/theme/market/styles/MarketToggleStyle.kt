package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors

/**
 * The three colour sets are MarketStateColors, while sizing lives in layout.
 */
data class MarketToggleStyle(
  val borderColors: MarketStateColors,
  val trackColors: MarketStateColors,
  val thumbColors: MarketStateColors,
  val layout: MarketToggleLayoutStyle
)
