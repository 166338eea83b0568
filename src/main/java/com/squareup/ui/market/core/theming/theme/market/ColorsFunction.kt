/*
 * Maps the token dictionary's colors and dimensions into the stylesheet's own
 * MarketStylesheet.Colors, exposed as a singleton two-argument function object.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapColors
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object ColorsFunction : (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketStylesheet.Colors {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketStylesheet.Colors = mapColors(colors, dimensions)
}
