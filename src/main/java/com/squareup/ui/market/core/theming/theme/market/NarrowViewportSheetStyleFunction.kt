/*
 * Maps design token colors and dimensions to the ModalSheetStyle returned by
 * mapNarrowViewportSheetStyle, exposed as a singleton two-argument function object.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapNarrowViewportSheetStyle
import com.squareup.ui.market.core.theming.theme.market.styles.ModalSheetStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object NarrowViewportSheetStyleFunction :
  (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> ModalSheetStyle {
  /**
   * Both arguments are passed through untouched.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): ModalSheetStyle = mapNarrowViewportSheetStyle(colors, dimensions)
}
