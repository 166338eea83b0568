/*
 * Holds the single spacing dimension for button groups, which Make builds from design tokens
 * through mapButtonGroupStyle.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.core.theming.theme.market.mapping.mapButtonGroupStyle

public data class MarketButtonGroupStyle(
  public val spacing: DimenModel
) {
  /**
   * Make passes both dictionaries straight through, and the mapping decides which tokens feed
   * spacing.
   */
  public companion object {
    /** Builds the button group style from the market design tokens. */
    public fun Make(color: MarketStyleDictionary.Colors, dimens: MarketStyleDictionary.Dimensions): MarketButtonGroupStyle =
      mapButtonGroupStyle(color, dimens)
  }
}
