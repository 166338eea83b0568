/*
 * Adds a toggle switch model to the current UI model context, defaulting to unchecked, enabled, a
 * no-op click handler and the stylesheet's toggle style.
 */
@file:JvmName("MarketToggleKt")

package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.market.core.theming.theme.market.styles.MarketToggleStyle
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * A Toggle button.
 */
public fun <P : Any> UiModelContext<P>.marketToggle(
    isChecked: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
    style: MarketToggleStyle = marketStylesheet().toggleStyle,
    block: MarketToggle.Model<P>.() -> Unit = {},
) {
    // The caller's block runs before the model is added, so it can still change any field.
    MarketToggle.Model(
        params = createParams(),
        isEnabled = isEnabled,
        isChecked = isChecked,
        onClick = onClick,
        style = style
    )
        .apply(block)
        .also { add(it) }
}
