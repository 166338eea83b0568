/*
 * Gives callers the Market typography by invoking TypographiesMapper, which forwards both token
 * sets to mapTypographies.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapTypographies
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

// Translates the MarketStyleDictionary into the Market typographies.
internal object TypographiesMapper {
    /**
     * Returns the stylesheet's nested Typography type rather than a single text style, so one call
     * yields the whole Typography value.
     */
    operator fun invoke(
        colors: MarketStyleDictionary.Colors,
        dimensions: MarketStyleDictionary.Dimensions,
    ): MarketStylesheet.Typography = mapTypographies(colors, dimensions)
}
