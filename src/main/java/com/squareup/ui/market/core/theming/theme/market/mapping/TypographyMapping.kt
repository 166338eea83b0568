/*
 * Assembles the stylesheet typography by filling each of its ten slots from a same-named builder
 * that receives only the dimension tokens.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

internal fun mapTypographies(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketStylesheet.Typography {
  // Adding a text style means adding both the slot argument and its matching builder call.
  return MarketStylesheet.Typography(
    heading5 = heading5(dimensions),
    heading10 = heading10(dimensions),
    heading20 = heading20(dimensions),
    heading30 = heading30(dimensions),
    paragraph10 = paragraph10(dimensions),
    paragraph20 = paragraph20(dimensions),
    paragraph30 = paragraph30(dimensions),
    emphasis10 = emphasis10(dimensions),
    emphasis20 = emphasis20(dimensions),
    emphasis30 = emphasis30(dimensions)
  )
}
