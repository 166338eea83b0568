package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

internal fun mapTypographies(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketStylesheet.Typography {
  // Each entry is built by the extension on dimensions of the same name, so field and token names
  // must stay paired.
  return MarketStylesheet.Typography(
    heading5 = dimensions.heading5(),
    heading10 = dimensions.heading10(),
    heading20 = dimensions.heading20(),
    heading30 = dimensions.heading30(),
    paragraph10 = dimensions.paragraph10(),
    paragraph20 = dimensions.paragraph20(),
    paragraph30 = dimensions.paragraph30(),
    emphasis10 = dimensions.emphasis10(),
    emphasis20 = dimensions.emphasis20(),
    emphasis30 = dimensions.emphasis30()
  )
}
