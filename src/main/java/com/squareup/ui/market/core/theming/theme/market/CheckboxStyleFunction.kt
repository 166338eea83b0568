/*
 * Packages the checkbox mapping as a singleton function value that turns design token colors and
 * dimensions into a MarketCheckboxStyle.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapCheckboxStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketCheckboxStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object CheckboxStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketCheckboxStyle {
  /**
   * Delegates directly to mapCheckboxStyle with both arguments in the order received.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketCheckboxStyle = mapCheckboxStyle(colors, dimensions)
}
