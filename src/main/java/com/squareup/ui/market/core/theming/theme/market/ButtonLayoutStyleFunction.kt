/*
 * Turns design token dimensions plus a button's size inputs into a ButtonLayoutStyle through a
 * singleton function object that takes three arguments.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.ButtonLayoutStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapButtonLayoutStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object ButtonLayoutStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, ButtonSizeInputs) -> ButtonLayoutStyle {
  /**
   * The colors argument is not forwarded, so the layout depends only on the dimensions and on the
   * size and rank read from sizeInputs.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions,
    sizeInputs: ButtonSizeInputs
  ): ButtonLayoutStyle = mapButtonLayoutStyle(dimensions, sizeInputs.size, sizeInputs.rank)
}
