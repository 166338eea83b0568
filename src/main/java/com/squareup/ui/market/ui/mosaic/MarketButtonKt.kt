/*
 * Adds Market buttons to a UiModelContext and resolves button styles from the Market stylesheet.
 * marketButton builds a Model from createParams() and its arguments, lets the caller's block
 * change it, then adds it. buttonStyle looks up the style for a size, rank and variant. JvmName
 * fixes the Java-visible class name for these top-level functions.
 */
@file:JvmName("MarketButtonKt")

package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.market.core.theming.theme.market.ButtonStyleInputs
import com.squareup.ui.market.core.theming.theme.market.styles.MarketBaseButton
import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonStyle
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * The defaults give an empty, enabled, untruncated label with no line limit (Int.MAX_VALUE), a
 * primary normal-size style and a no-op click. The style default calls buttonStyle on this
 * context, so the stylesheet is read on each call that omits it.
 */
public fun <P : Any> UiModelContext<P>.marketButton(
  label: TextModel<CharSequence> = TextModel.empty,
  isEnabled: Boolean = true,
  truncating: MarketLabel.TruncatingMode = MarketLabel.TruncatingMode.NONE,
  maxLines: Int = Int.MAX_VALUE,
  style: MarketButtonStyle = buttonStyle(),
  onClick: () -> Unit = {},
  block: MarketButton.Model<P>.() -> Unit = {}
) {
  // The arguments are positional, so their order must follow the Model constructor, where onClick
  // comes before style.
  val model = MarketButton.Model(
      createParams(),
      label,
      isEnabled,
      truncating,
      maxLines,
      onClick,
      style
  )
  // The block runs before add, so any field it changes is already in the model when it is added.
  model.block()
  // Each call adds exactly one model to this context.
  add(model)
}

/**
 * Button style utility functions that take in style parameters like button size, variant, and
 * rank. Uses the Market stylesheet's button styles to get the style needed.
 */
public fun UiModelContext<*>.buttonStyle(
  rank: MarketBaseButton.Rank = MarketBaseButton.Rank.PRIMARY,
  variant: MarketBaseButton.Variant = MarketBaseButton.Variant.NORMAL,
  size: MarketBaseButton.Size = MarketBaseButton.Size.NORMAL
): MarketButtonStyle = marketStylesheet().buttonStyles[ButtonStyleInputs(size, rank, variant)]
