package com.squareup.ui.market.core.theming.theme.market.styles

/**
 * [elementsStyle] - info about elements in row
 * [rowBlockStyle] - info about row background
 */
data class MarketRowStyle(
  val elementsStyle: MarketRowElementsStyle,
  val rowBlockStyle: MarketRowBlockStyle
)
