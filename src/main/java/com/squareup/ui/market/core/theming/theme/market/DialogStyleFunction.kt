/*
 * Produces a MarketModalDialogStyle from design token colors and dimensions through a singleton
 * function object.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapDialogStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketModalDialogStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object DialogStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketModalDialogStyle {
  /**
   * This is a straight delegation to mapDialogStyle, with both token sets forwarded as received.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketModalDialogStyle = mapDialogStyle(colors, dimensions)
}
