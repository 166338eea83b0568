package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.model.resources.DimenModel

/**
 * Style properties for the MarketIconButton component
 */
data class MarketIconButtonStyle(
  val iconColor: MarketStateColors,
  val background: RectangleStyle?,
  val minHeight: DimenModel,
  val minWidth: DimenModel,
  val padding: DimenModel,
)
