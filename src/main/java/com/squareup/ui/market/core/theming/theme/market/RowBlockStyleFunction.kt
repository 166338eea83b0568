/*
 * Produces a MarketRowBlockStyle from design token colors and dimensions through a singleton
 * two-argument function object.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapCustomRowStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowBlockStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object RowBlockStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketRowBlockStyle {
  /**
   * The style comes from mapCustomRowStyle, so that mapping, not this object, decides every row
   * block value.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketRowBlockStyle = mapCustomRowStyle(colors, dimensions)
}
