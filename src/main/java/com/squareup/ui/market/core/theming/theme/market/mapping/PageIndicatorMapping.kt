package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.theming.theme.market.styles.MarketPageIndicatorStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/** The dots of a page indicator, the selected one in its own color and size. */
internal fun mapPageIndicatorStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketPageIndicatorStyle = MarketPageIndicatorStyle(
    fill = MarketColor(colors.pageIndicatorDotColor),
    fillSelected = MarketColor(colors.pageIndicatorSelectedColor),
    padding = dimensions.pageIndicatorSpacingSize.dp,
    size = dimensions.pageIndicatorDotSize.dp,
    sizeSelected = dimensions.pageIndicatorSelectedSize.dp
)
