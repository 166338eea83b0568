/*
 * Describes how a checkbox is drawn: its size, a background per checked state and per-state icon
 * colors, with the companion turning design-token colors and dimensions into one instance through
 * mapCheckboxStyle.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.core.theming.theme.market.mapping.mapCheckboxStyle

/**
 * Only the unchecked and checked states get a background; the indeterminate state has icon colors
 * alone.
 */
data class MarketCheckboxStyle(
  val width: DimenModel,
  val height: DimenModel,
  val uncheckedBackground: RectangleStyle,
  val checkedBackground: RectangleStyle,
  val indeterminateIconColors: MarketStateColors,
  val checkedIconColors: MarketStateColors
) {
  companion object {
    /** Builds the predefined checkbox style from the market design tokens. */
    fun predefinedStyle(color: MarketStyleDictionary.Colors, dimen: MarketStyleDictionary.Dimensions): MarketCheckboxStyle =
      mapCheckboxStyle(color, dimen)
  }
}
