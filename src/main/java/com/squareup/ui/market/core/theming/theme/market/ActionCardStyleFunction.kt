/*
 * Wraps the action card token mapping as a singleton function value that turns design token colors
 * and dimensions into a MarketActionCardStyle.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapActionCard
import com.squareup.ui.market.core.theming.theme.market.styles.MarketActionCardStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object ActionCardStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketActionCardStyle {
  /**
   * Passes both token sets through unchanged, so the style is whatever mapActionCard derives from
   * them.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketActionCardStyle = mapActionCard(colors, dimensions)
}
