/*
 * Lets callers get one label style per call by invoking TextStylesMapper with both token sets and
 * a label type, which it forwards to mapLabelStyle.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapLabelStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelType
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

// Translates the MarketStyleDictionary into the Market label style for a label type.
internal object TextStylesMapper {
    /**
     * Unlike the other mappers, this one takes a third argument, labelType, so a stylesheet makes
     * one call for each MarketLabelType it styles.
     */
    operator fun invoke(
        colors: MarketStyleDictionary.Colors,
        dimensions: MarketStyleDictionary.Dimensions,
        labelType: MarketLabelType,
    ): MarketLabelStyle = mapLabelStyle(colors, dimensions, labelType)
}
