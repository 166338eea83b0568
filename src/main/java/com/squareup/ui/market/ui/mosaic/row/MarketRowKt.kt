/*
 * Builds a market row model inside a UiModelContext and adds it to that context. An icon or
 * avatar, when given, becomes the leading accessory. The caller's block then adjusts the model,
 * and only after that is the model added.
 */
package com.squareup.ui.market.ui.mosaic.row

import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowStyle
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

public inline fun <P : Any> UiModelContext<P>.marketRow(
  leadingAccessory: MarketRow.LeadingAccessory = MarketRow.LeadingAccessory.NONE,
  icon: DrawableModel? = null,
  avatar: DrawableModel? = null,
  title: TextModel<CharSequence> = TextModel.empty,
  secondaryText: TextModel<CharSequence>? = null,
  sideText: TextModel<CharSequence>? = null,
  trailingAccessory: MarketRow.TrailingAccessory = MarketRow.TrailingAccessory.NONE,
  style: MarketRowStyle = marketStylesheet().rowStyle,
  noinline onClick: (() -> Unit)? = null,
  block: MarketRow.Model<P>.() -> Unit = {},
) {
  // An icon wins over an avatar when both are given. Icons are tinted and aligned to the title,
  // while avatars are neither.
  val imageData = when {
    icon != null -> MarketRow.Model.ImageData(titleTinted = true, titleAligned = true, null, model = icon)
    avatar != null -> MarketRow.Model.ImageData(titleTinted = false, titleAligned = false, null, model = avatar)
    else -> null
  }
  // A non-null image overrides the leadingAccessory argument, so passing an icon together with any
  // other leading accessory drops that accessory.
  val leadingAccessoryWithImage = if (imageData != null) {
    MarketRow.LeadingAccessory.Image(imageData)
  } else {
    leadingAccessory
  }

  val element = MarketRow.Model(
    params = createParams(),
    leadingAccessory = leadingAccessoryWithImage,
    title = title,
    secondaryText = secondaryText,
    sideText = sideText,
    trailingAccessory = trailingAccessory,
    style = style,
    onClick = onClick,
    false,
  ).locals(locals)
  // The block runs before add, so its changes are already in the model the context receives.
  element.block()
  add(element)
}
