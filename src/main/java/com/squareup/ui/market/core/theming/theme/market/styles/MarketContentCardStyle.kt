/*
 * Pairs a card's rectangle background with four-sided padding; the companion's Make derives both
 * from design-token colors and dimensions through mapContentCard, so token changes reach cards
 * without touching this type.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.core.theming.theme.market.mapping.mapContentCard

data class MarketContentCardStyle(
  val background: RectangleStyle,
  val padding: FourDimenModel
) {
  companion object {
    /** Builds the content card style from the market design tokens. */
    fun Make(color: MarketStyleDictionary.Colors, dimens: MarketStyleDictionary.Dimensions): MarketContentCardStyle =
      mapContentCard(color, dimens)
  }
}
