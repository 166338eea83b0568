/*
 * Exposes segmented-control style mapping as a callable object, so call sites write
 * SegmentedControlStyleMapper(colors, dimensions) while mapSegmentedControlStyle does the work.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapSegmentedControlStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketSegmentedControlStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

// Translates the MarketStyleDictionary into the Market SegmentedControl style.
internal object SegmentedControlStyleMapper {
    /**
     * Holds no state of its own, so the result is exactly what mapSegmentedControlStyle returns
     * for the same two token sets.
     */
    operator fun invoke(
        colors: MarketStyleDictionary.Colors,
        dimensions: MarketStyleDictionary.Dimensions,
    ): MarketSegmentedControlStyle = mapSegmentedControlStyle(colors, dimensions)
}
