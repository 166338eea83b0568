/*
 * Offers a builder-style function that adds an icon button model to a UiModelContext, and a helper
 * that looks up an icon button style by size from the context's stylesheet. The default style is
 * the NORMAL size.
 */
@file:JvmName("MarketIconButtonKt")

package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.market.core.theming.theme.market.styles.MarketBaseButton
import com.squareup.ui.market.core.theming.theme.market.styles.MarketIconButtonStyle
import com.squareup.ui.model.resources.DrawableProvider
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Adds a [MarketIconButton.Model] to this context, after letting [block] adjust it.
 */
fun <P> UiModelContext<P>.marketIconButton(
  icon: DrawableProvider,
  isEnabled: Boolean = true,
  style: MarketIconButtonStyle = iconButtonStyle(MarketBaseButton.Size.NORMAL),
  onClick: () -> Unit = {},
  block: (MarketIconButton.Model<P>.() -> Unit) = {}
) {
  val model = MarketIconButton.Model(
    params = createParams(),
    icon = icon,
    isEnabled = isEnabled,
    onClick = onClick,
    style = style
  )
  // The block runs before add, so any changes it makes to the model's mutable fields are included
  // in what is added.
  block(model)
  add(model)
}

fun UiModelContext<*>.iconButtonStyle(
  size: MarketBaseButton.Size
): MarketIconButtonStyle = marketStylesheet().iconButtonStyles[size]
