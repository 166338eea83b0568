/*
 * Turns toggle design tokens into a MarketToggleStyle. Three MarketStateColors sets, for border,
 * track and thumb, are built from color tokens. A layout is built from dimension tokens converted
 * to dp. All four are then passed positionally to the style constructor. No state is kept, and
 * each call builds fresh objects from the given dictionaries.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.theming.theme.market.styles.MarketToggleLayoutStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketToggleStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

internal fun mapToggle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketToggleStyle {
  // Unselected tokens fill normal, disabled and pressed; selected tokens fill checked (normal
  // selected) and pressedChecked (pressed selected). Keep this mapping identical for border,
  // track and thumb.
  val border = MarketStateColors(
    normal = MarketColor(colors.toggleNormalStateUnselectedValueBorderColor),
    disabled = MarketColor(colors.toggleDisabledStateUnselectedValueBorderColor),
    pressed = MarketColor(colors.togglePressedStateUnselectedValueBorderColor),
    checked = MarketColor(colors.toggleNormalStateSelectedValueBorderColor),
    pressedChecked = MarketColor(colors.togglePressedStateSelectedValueBorderColor)
  )

  // Track follows the same state-to-token pattern as border, reading the track color tokens
  // instead.
  val track = MarketStateColors(
    normal = MarketColor(colors.toggleNormalStateUnselectedValueTrackColor),
    disabled = MarketColor(colors.toggleDisabledStateUnselectedValueTrackColor),
    pressed = MarketColor(colors.togglePressedStateUnselectedValueTrackColor),
    checked = MarketColor(colors.toggleNormalStateSelectedValueTrackColor),
    pressedChecked = MarketColor(colors.togglePressedStateSelectedValueTrackColor)
  )

  val thumb = MarketStateColors(
    normal = MarketColor(colors.toggleNormalStateUnselectedValueThumbColor),
    disabled = MarketColor(colors.toggleDisabledStateUnselectedValueThumbColor),
    pressed = MarketColor(colors.togglePressedStateUnselectedValueThumbColor),
    checked = MarketColor(colors.toggleNormalStateSelectedValueThumbColor),
    pressedChecked = MarketColor(colors.togglePressedStateSelectedValueThumbColor)
  )

  // Each dimension token is converted with .dp, so a toggleWidth of 24 becomes a 24dp width. The
  // layout carries no colors.
  val layout = MarketToggleLayoutStyle(
    width = dimensions.toggleWidth.dp,
    height = dimensions.toggleHeight.dp,
    horizontalPadding = dimensions.togglePaddingHorizontal.dp,
    verticalPadding = dimensions.togglePaddingVertical.dp,
    borderWidth = dimensions.toggleBorderSize.dp,
    cornerRadius = dimensions.toggleBorderRadius.dp
  )

  // Arguments are positional, so their order must match the MarketToggleStyle constructor: border,
  // track, thumb, layout. Swapping two of the color sets would still compile, because they share
  // one type.
  return MarketToggleStyle(
    border,
    track,
    thumb,
    layout
  )
}
