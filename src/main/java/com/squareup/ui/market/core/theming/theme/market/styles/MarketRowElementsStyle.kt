/*
 * Pairs a text style with per-state colors for a row's title, secondary text and side text, and
 * adds per-state colors for its icon and chevron; unlike the other two, it has no companion Make.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextStyle

data class MarketRowElementsStyle(
  val titleTextStyle: MarketTextStyle,
  val titleTextColor: MarketStateColors,
  val secondaryTextStyle: MarketTextStyle,
  val secondaryTextColor: MarketStateColors,
  val sideTextStyle: MarketTextStyle,
  val sideTextColor: MarketStateColors,
  val iconColor: MarketStateColors,
  val chevronColor: MarketStateColors,
)
