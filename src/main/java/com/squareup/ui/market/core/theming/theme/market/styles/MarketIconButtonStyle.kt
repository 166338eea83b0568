package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.core.theming.theme.market.mapping.mapIconButtonStyle

/**
 * Style properties for the MarketIconButton component
 */
data class MarketIconButtonStyle(
  val iconColor: MarketStateColors,
  val background: RectangleStyle?,
  val minHeight: DimenModel,
  val minWidth: DimenModel,
  val padding: DimenModel,
) {
  companion object {
    /** The style of normal-size icon buttons, from the market design tokens. */
    fun largeStyle(color: MarketStyleDictionary.Colors, dimen: MarketStyleDictionary.Dimensions): MarketIconButtonStyle =
      mapIconButtonStyle(color, dimen, MarketBaseButton.Size.NORMAL)

    /** The style of compact icon buttons, from the market design tokens. */
    fun smallStyle(color: MarketStyleDictionary.Colors, dimen: MarketStyleDictionary.Dimensions): MarketIconButtonStyle =
      mapIconButtonStyle(color, dimen, MarketBaseButton.Size.COMPACT)
  }
}
