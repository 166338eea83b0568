/*
 * Maps the button group style from design tokens, reading only the group spacing dimension and
 * converting it to dp.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonGroupStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

public fun mapButtonGroupStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
): MarketButtonGroupStyle {
  return MarketButtonGroupStyle(
    spacing = dimensions.buttonGroupSpacing.dp,
  )
}
