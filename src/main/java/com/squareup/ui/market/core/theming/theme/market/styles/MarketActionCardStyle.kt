/*
 * Holds an action card's visual settings: one rectangle background per interaction state, padding
 * on four sides, and elevation that varies by state. Make builds it from design tokens by
 * delegating to mapActionCard.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.StateDependent
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.core.theming.theme.market.mapping.mapActionCard

public data class MarketActionCardStyle(
  public val normalBackgroundStyle: RectangleStyle,
  public val selectedBackgroundStyle: RectangleStyle,
  public val disabledBackgroundStyle: RectangleStyle,
  public val pressedBackgroundStyle: RectangleStyle,
  public val padding: FourDimenModel,
  public val elevation: StateDependent<DimenModel>
) {
  /**
   * Make takes the color and dimension dictionaries in that order and returns whatever
   * mapActionCard produces for them.
   */
  public companion object {
    /** Builds the action card style from the market design tokens. */
    public fun Make(color: MarketStyleDictionary.Colors, dimens: MarketStyleDictionary.Dimensions): MarketActionCardStyle =
      mapActionCard(color, dimens)
  }
}
