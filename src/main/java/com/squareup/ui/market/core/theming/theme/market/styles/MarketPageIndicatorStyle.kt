/*
 * Describes page indicator dots: fill color and size for plain and selected dots, plus padding. A
 * companion function builds it from design tokens.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.core.theming.theme.market.mapping.mapPageIndicatorStyle

public data class MarketPageIndicatorStyle(
  public val fill: MarketColor,
  public val fillSelected: MarketColor,
  public val padding: DimenModel,
  public val size: DimenModel,
  public val sizeSelected: DimenModel,
) {
  /**
   * Make does no mapping itself; it passes both token sets unchanged to the imported
   * mapPageIndicatorStyle.
   */
  public companion object {
    /** Builds the page indicator style from the market design tokens. */
    public fun Make(color: MarketStyleDictionary.Colors, dimens: MarketStyleDictionary.Dimensions): MarketPageIndicatorStyle =
      mapPageIndicatorStyle(color, dimens)
  }
}
