/*
 * Holds the sizes and per-state colors a radio button is drawn with, as an immutable data class
 * whose companion Make passes the color and dimension token sets to mapRadioStyle to fill every
 * field.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.core.theming.theme.market.mapping.mapRadioStyle

/**
 * Colors are split by selection: only the selected state has icon color and icon size, while the
 * unselected state defines just background and border colors.
 */
data class MarketRadioStyle(
  val width: DimenModel,
  val height: DimenModel,
  val borderSize: DimenModel,
  val borderRadius: DimenModel,
  val unselectedBackgroundColors: MarketStateColors,
  val unselectedBorderColors: MarketStateColors,
  val selectedBackgroundColors: MarketStateColors,
  val selectedBorderColors: MarketStateColors,
  val selectedIconColors: MarketStateColors,
  val selectedIconSize: DimenModel,
) {
  companion object {
    /** Builds the radio style from the market design tokens. */
    fun Make(color: MarketStyleDictionary.Colors, dimens: MarketStyleDictionary.Dimensions): MarketRadioStyle =
      mapRadioStyle(color, dimens)
  }
}
