/*
 * Holds the background, divider, spacing and padding values for a block of rows, as a data class
 * whose companion Make passes the color and dimension token sets to mapCustomRowStyle to build it.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.core.theming.theme.market.mapping.mapCustomRowStyle

/**
 * Padding is a FourDimenModel with one dimension per side, while each spacing and the divider size
 * is a single DimenModel.
 */
data class MarketRowBlockStyle(
  val background: RectangleStyle,
  val dividerColor: MarketStateColors,
  val dividerSize: DimenModel,
  val horizontalSpacing: DimenModel,
  val padding: FourDimenModel,
  val verticalMiddleSpacing: DimenModel,
) {
  companion object {
    /** Builds the row block style from the market design tokens. */
    fun Make(color: MarketStyleDictionary.Colors, dimens: MarketStyleDictionary.Dimensions): MarketRowBlockStyle =
      mapCustomRowStyle(color, dimens)
  }
}
