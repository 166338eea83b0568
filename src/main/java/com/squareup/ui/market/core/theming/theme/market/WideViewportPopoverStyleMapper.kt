/*
 * Lets callers build the popover style for wide viewports by invoking this object, which forwards
 * both token sets to mapWideViewportPopoverStyle.
 */
package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.market.core.theming.theme.market.mapping.mapWideViewportPopoverStyle
import com.squareup.ui.market.core.theming.theme.market.styles.ModalsPopoverStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

// Translates the MarketStyleDictionary into the Market wide viewport popover style.
internal object WideViewportPopoverStyleMapper {
    /**
     * The return type, ModalsPopoverStyle, does not name a viewport, so the wide-viewport variant
     * is chosen only by which mapping function gets called.
     */
    operator fun invoke(
        colors: MarketStyleDictionary.Colors,
        dimensions: MarketStyleDictionary.Dimensions,
    ): ModalsPopoverStyle = mapWideViewportPopoverStyle(colors, dimensions)
}
