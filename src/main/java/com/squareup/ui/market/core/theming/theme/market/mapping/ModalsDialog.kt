package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketModalDialogStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/**
 * Dialog geometry is fixed here rather than read from tokens: at most 464 dp wide, with 16 dp
 * gutters, 32 dp padding on every side and a 12 dp corner radius.
 */
fun mapDialogStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
): MarketModalDialogStyle {
  return MarketModalDialogStyle(
    maxWidth = 464.dp,
    gutterSize = 16.dp,
    scrimOpacity = 0.8f,
    rectangle = RectangleStyle(
      colorStates = MarketStateColors(MarketColor(-1)),
      borderRadius = 12.dp,
    ),
    paddingStart = 32.dp,
    paddingTop = 32.dp,
    paddingEnd = 32.dp,
    paddingBottom = 32.dp,
  )
}
