/*
 * Exposes the content card mapping as a singleton function from design token colors and dimensions
 * to a MarketContentCardStyle.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapContentCard
import com.squareup.ui.market.core.theming.theme.market.styles.MarketContentCardStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object ContentCardStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketContentCardStyle {
  /**
   * Computes nothing itself; mapContentCard builds the style from the unchanged arguments.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketContentCardStyle = mapContentCard(colors, dimensions)
}
