/*
 * Exposes toggle style mapping as an invoke operator on an object with no fields, forwarding both
 * token sets to mapToggle.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapToggle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketToggleStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

// Translates the MarketStyleDictionary into the Market toggle style.
internal object ToggleStyleMapper {
    /**
     * Declared as operator invoke so call sites read ToggleStyleMapper(colors, dimensions), and
     * the result is exactly what mapToggle returns.
     */
    operator fun invoke(
        colors: MarketStyleDictionary.Colors,
        dimensions: MarketStyleDictionary.Dimensions,
    ): MarketToggleStyle = mapToggle(colors, dimensions)
}
