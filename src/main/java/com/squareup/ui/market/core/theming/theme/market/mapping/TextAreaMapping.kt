package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.theming.theme.market.styles.MarketTextAreaStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * A text area is a text field showing as many lines of input as fit in the minimum text area
 * height.
 */
internal fun mapTextAreaStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketTextAreaStyle = MarketTextAreaStyle(
    lines = dimensions.textareaMinimumHeight / dimensions.fieldInputLeading,
    textFieldStyle = mapTextFieldStyle(colors, dimensions)
)
