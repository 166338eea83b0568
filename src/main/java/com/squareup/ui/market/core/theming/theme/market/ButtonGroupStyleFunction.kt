/*
 * Exposes the button group mapping as a singleton function object, usable wherever a (Colors,
 * Dimensions) -> MarketButtonGroupStyle function is expected.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapButtonGroupStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonGroupStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object ButtonGroupStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketButtonGroupStyle {
  /**
   * The result comes entirely from mapButtonGroupStyle, called with the same arguments in the same
   * order.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketButtonGroupStyle = mapButtonGroupStyle(colors, dimensions)
}
