package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.model.resources.FourDimenModel

/**
 * Holds a card's rectangle background and its four padding dimensions.
 */
data class MarketContentCardStyle(
  val background: RectangleStyle,
  val padding: FourDimenModel
)
