/*
 * Builds the modal dialog style entirely from fixed values: a 464 dp width, at least 16 dp of
 * margin at the sides, a 0.8 dim amount, a 12 dp corner radius and 32 dp of padding on each of the
 * four sides.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketModalDialogStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

fun mapDialogStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
): MarketModalDialogStyle {
  return MarketModalDialogStyle(
    width = 464.dp,
    minSidesMargin = 16.dp,
    dimAmount = 0.8f,
    background = RectangleStyle(
      color = MarketStateColors(MarketColor(-1)),
      borderRadius = 12.dp,
    ),
    leftPadding = 32.dp,
    topPadding = 32.dp,
    rightPadding = 32.dp,
    bottomPadding = 32.dp,
  )
}
