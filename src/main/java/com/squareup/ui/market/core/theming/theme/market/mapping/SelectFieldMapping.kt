/*
 * Builds the select field style by reusing the general field style and adding fixed settings for
 * the left and expand icons.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.theming.theme.market.styles.MarketSelectFieldStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

internal fun mapSelectFieldStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
): MarketSelectFieldStyle {
  // Computed from the same tokens as a plain field, then passed positionally as the style's first
  // argument.
  val fieldStyle = mapFieldStyle(colors, dimensions)
  // The left icon style sets only its margin; this mapping gives it no colors.
  val leftIconStyle = MarketSelectFieldStyle.LeftIconStyle(
    marginBefore = 16.dp
  )
  // Both icons sit a fixed 16dp in from the input's edge. The expand icon switches to coreFill30
  // when disabled.
  val expandIconStyle = MarketSelectFieldStyle.ExpandIconStyle(
    marginBefore = 16.dp,
    colors = MarketStateColors(
      normal = MarketColor(colors.coreFill20Color),
      disabled = MarketColor(colors.coreFill30Color)
    )
  )

  return MarketSelectFieldStyle(
    fieldStyle,
    leftIconStyle = leftIconStyle,
    expandIconStyle = expandIconStyle
  )
}
