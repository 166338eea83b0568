/*
 * Builds the text field style from the design token colors and dimensions. The field style comes
 * from mapFieldStyle, and both the left icon and password margins are fixed at 16dp. The clear
 * icon gets normal and disabled colors only.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.theming.theme.market.styles.MarketTextFieldLeftIconStyleInternal
import com.squareup.ui.market.core.theming.theme.market.styles.MarketTextFieldPasswordStyleInternal
import com.squareup.ui.market.core.theming.theme.market.styles.MarketTextFieldStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/**
 * Only the field style reads dimensions; the icon margins are fixed and the clear icon takes only
 * colors.
 */
internal fun mapTextFieldStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketTextFieldStyle {
  // Clear icon colors set only the normal and disabled states, so this mapping leaves every other
  // state unset.
  return MarketTextFieldStyle(
    fieldStyle = mapFieldStyle(colors, dimensions),
    leftIconStyle = MarketTextFieldLeftIconStyleInternal(
      marginBefore = 16.dp
    ),
    marketTextFieldPasswordStyle = MarketTextFieldPasswordStyleInternal(
      marginBefore = 16.dp
    ),
    clearIconColors = MarketStateColors(
      normal = MarketColor(colors.coreFill20Color),
      disabled = MarketColor(colors.coreFill30Color)
    )
  )
}
