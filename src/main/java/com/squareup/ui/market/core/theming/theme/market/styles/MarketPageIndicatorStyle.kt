package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.model.resources.DimenModel

/**
 * The selected indicator has its own color and size; padding applies to both.
 */
public data class MarketPageIndicatorStyle(
  public val fill: MarketColor,
  public val fillSelected: MarketColor,
  public val padding: DimenModel,
  public val size: DimenModel,
  public val sizeSelected: DimenModel,
)
