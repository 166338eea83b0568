/*
 * Builds the content card style from design tokens alone: a rectangle background with content-card
 * fill and border colours, plus padding. Each size token is converted with dp, so changing a token
 * changes only the field that reads it.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketContentCardStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp

/**
 * Reads only tokens and takes no stylesheet, unlike mapFieldAccessoriesStyle, so it does not
 * depend on any style having been built first.
 */
internal fun mapContentCard(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketContentCardStyle {
  // Only the normal color is supplied for the fill and the border. The border width and radius come
  // straight from tokens.
  val rectangle =
    RectangleStyle(
        color = MarketStateColors(
            normal = MarketColor(colors.contentCardBackgroundColor)
        ),
        borderColor = MarketStateColors(
            normal = MarketColor(colors.contentCardBorderColor)
        ),
        borderWidth = dimensions.contentCardBorderWidth.dp,
        borderRadius = dimensions.contentCardBorderRadius.dp
    )
  // Padding sits beside the background rather than inside RectangleStyle, so the inner spacing
  // comes from its own horizontal and vertical tokens.
  return MarketContentCardStyle(
      background = rectangle,
      padding = FourDimenModel.of(
          horizontal = dimensions.contentCardPaddingHorizontalSize.dp,
          vertical = dimensions.contentCardPaddingVerticalSize.dp
      )
  )
}
