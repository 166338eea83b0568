/*
 * Packages the radio mapping as a singleton function value from design token colors and dimensions
 * to a MarketRadioStyle.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapRadioStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRadioStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object RadioStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketRadioStyle {
  /**
   * Delegates to mapRadioStyle without altering either token set.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketRadioStyle = mapRadioStyle(colors, dimensions)
}
