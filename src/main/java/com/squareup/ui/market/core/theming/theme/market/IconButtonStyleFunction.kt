/*
 * Builds a MarketIconButtonStyle for one MarketBaseButton.Size from design token colors and
 * dimensions, packaged as a singleton three-argument function object.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapIconButtonStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketBaseButton
import com.squareup.ui.market.core.theming.theme.market.styles.MarketIconButtonStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object IconButtonStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketBaseButton.Size) -> MarketIconButtonStyle {
  /**
   * Each call forwards a single size, so styles for several sizes need one invoke per size.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions,
    size: MarketBaseButton.Size
  ): MarketIconButtonStyle = mapIconButtonStyle(colors, dimensions, size)
}
