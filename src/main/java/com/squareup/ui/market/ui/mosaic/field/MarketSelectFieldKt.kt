package com.squareup.ui.market.ui.mosaic.field

import com.squareup.ui.market.core.theming.theme.market.styles.MarketSelectFieldStyle
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Select field styled with market theme; Provides type-safe sugar for adding it to Mosaic views.
 *
 * The default style is taken from the current market stylesheet.
 */
public fun <P> UiModelContext<P>.marketSelectField(
  title: TextModel<String>,
  text: TextModel<CharSequence> = TextModel.empty,
  isExpanded: Boolean = false,
  isError: Boolean = false,
  style: MarketSelectFieldStyle = marketStylesheet().fieldStyles.selectFieldStyle,
  onClick: () -> Unit = {},
  block: MarketSelectField.Model<P>.() -> Unit = {},
) {
  // block runs before add, so changes to the model, such as addons, are included when it is added.
  MarketSelectField.Model(
    params = createParams(),
    title = title,
    text = text,
    isExpanded = isExpanded,
    isError = isError,
    style = style,
    onClick = onClick
  )
    .apply(block)
    .let { add(it) }
}
