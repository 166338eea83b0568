/*
 * Builds a MarketButtonStyle from design token colors, dimensions and ButtonStyleInputs, packaged
 * as a singleton three-argument function object.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapButtonStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object ButtonStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, ButtonStyleInputs) -> MarketButtonStyle {
  /**
   * Unlike the layout function, this passes the whole styleInputs object to mapButtonStyle rather
   * than picking out single fields.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions,
    styleInputs: ButtonStyleInputs
  ): MarketButtonStyle = mapButtonStyle(colors, dimensions, styleInputs)
}
