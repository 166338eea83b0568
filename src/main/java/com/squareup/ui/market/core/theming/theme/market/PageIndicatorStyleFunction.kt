/*
 * Exposes the page indicator mapping as a singleton function that turns design token colors and
 * dimensions into a MarketPageIndicatorStyle.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapPageIndicatorStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketPageIndicatorStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object PageIndicatorStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketPageIndicatorStyle {
  /**
   * The result is exactly what mapPageIndicatorStyle returns for these arguments.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketPageIndicatorStyle = mapPageIndicatorStyle(colors, dimensions)
}
