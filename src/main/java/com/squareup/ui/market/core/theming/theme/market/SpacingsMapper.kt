/*
 * Lets callers get the Market spacings by invoking SpacingsMapper directly, which hands both token
 * sets on to mapSpacings.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapSpacings
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

// Translates the MarketStyleDictionary into the Market spacings.
internal object SpacingsMapper {
    /**
     * Takes colors as well as dimensions and passes both through unchanged, matching the signature
     * of the sibling mappers.
     */
    operator fun invoke(
        colors: MarketStyleDictionary.Colors,
        dimensions: MarketStyleDictionary.Dimensions,
    ): MarketStylesheet.Spacings = mapSpacings(colors, dimensions)
}
