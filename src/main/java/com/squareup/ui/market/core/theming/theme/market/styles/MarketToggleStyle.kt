/*
 * Describes a toggle's per-state colors for its border, track and thumb, together with its layout,
 * and builds one from the market design tokens.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.core.theming.theme.market.mapping.mapToggle

data class MarketToggleStyle(
  val borderColors: MarketStateColors,
  val trackColors: MarketStateColors,
  val thumbColors: MarketStateColors,
  val layout: MarketToggleLayoutStyle
) {
  /**
   * Make only delegates to mapToggle, so the choice of tokens for each part lives in that mapping
   * function.
   */
  companion object {
    /** Builds the toggle style from the market design tokens. */
    fun Make(color: MarketStyleDictionary.Colors, dimens: MarketStyleDictionary.Dimensions): MarketToggleStyle =
      mapToggle(color, dimens)
  }
}
