/*
 * Builds market label models in a UI model context, defaulting the style to the paragraph label
 * style from the market stylesheet.
 */
package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelType
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Creates the model with fresh params, then runs block on it before add, so edits made in block
 * are part of what is added.
 */
fun <P : Any> UiModelContext<P>.marketLabel(
  text: TextModel<CharSequence> = TextModel.empty,
  truncating: MarketLabel.TruncatingMode = MarketLabel.TruncatingMode.NONE,
  maxLines: Int = Int.MAX_VALUE,
  style: MarketLabelStyle = labelStyle(MarketLabelType.PARAGRAPH_30),
  block: MarketLabel.Model<P>.() -> Unit = {},
) =
    MarketLabel.Model(createParams(), text, truncating, maxLines, style)
        .apply(block)
        .let { add(it) }

/**
 * Throws if the stylesheet has no entry for type or if that entry is not a MarketLabelStyle.
 */
fun UiModelContext<*>.labelStyle(type: MarketLabelType): MarketLabelStyle =
  marketStylesheet().textStyles[type] as MarketLabelStyle
