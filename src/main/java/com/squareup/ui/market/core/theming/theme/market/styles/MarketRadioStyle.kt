package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.model.resources.DimenModel

/**
 * Colors are grouped by selected and unselected state; only the selected group carries an icon
 * color and size.
 */
data class MarketRadioStyle(
  val width: DimenModel,
  val height: DimenModel,
  val borderSize: DimenModel,
  val borderRadius: DimenModel,
  val unselectedBackgroundColors: MarketStateColors,
  val unselectedBorderColors: MarketStateColors,
  val selectedBackgroundColors: MarketStateColors,
  val selectedBorderColors: MarketStateColors,
  val selectedIconColors: MarketStateColors,
  val selectedIconSize: DimenModel,
)
