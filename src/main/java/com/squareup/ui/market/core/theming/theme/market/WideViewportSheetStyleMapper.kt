/*
 * Lets callers build the sheet style for wide viewports by invoking this object, which forwards
 * both token sets to mapWideViewportSheetStyle.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapWideViewportSheetStyle
import com.squareup.ui.market.core.theming.theme.market.styles.ModalSheetStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

// Translates the MarketStyleDictionary into the Market wide viewport sheet style.
internal object WideViewportSheetStyleMapper {
    /**
     * Returns a plain ModalSheetStyle, so callers get the wide-viewport variant by choosing this
     * mapper, since the type itself carries no viewport.
     */
    operator fun invoke(
        colors: MarketStyleDictionary.Colors,
        dimensions: MarketStyleDictionary.Dimensions,
    ): ModalSheetStyle = mapWideViewportSheetStyle(colors, dimensions)
}
