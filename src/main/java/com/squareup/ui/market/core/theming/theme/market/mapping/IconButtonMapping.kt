/*
 * Builds an icon button style for one button size from color and dimension tokens. Colors and
 * border radius are the same for every size. Only minimum height, minimum width and padding
 * change, and those three come from dependentProperties, which picks the token set for the given
 * size.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketBaseButton
import com.squareup.ui.market.core.theming.theme.market.styles.MarketIconButtonStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

internal fun mapIconButtonStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  size: MarketBaseButton.Size
): MarketIconButtonStyle {
  val properties = dependentProperties(size, dimensions)
  // Icon and background each get colors for four states: normal, disabled, pressed and focused.
  // The background passes only color and radius, with no border values.
  return MarketIconButtonStyle(
    iconColor =
    MarketStateColors(
      normal = MarketColor(colors.iconButtonNormalStateIconColor),
      disabled = MarketColor(colors.iconButtonDisabledStateIconColor),
      pressed = MarketColor(colors.iconButtonPressedStateIconColor),
      focused = MarketColor(colors.iconButtonFocusStateIconColor)
    ),
    background =
    RectangleStyle(
      color =
      MarketStateColors(
        normal = MarketColor(colors.iconButtonNormalStateBackgroundColor),
        disabled = MarketColor(colors.iconButtonDisabledStateBackgroundColor),
        pressed = MarketColor(colors.iconButtonPressedStateBackgroundColor),
        focused = MarketColor(colors.iconButtonFocusStateBackgroundColor)
      ),
      borderRadius = dimensions.iconButtonBorderRadius.dp
    ),
    minHeight = properties.minHeight,
    minWidth = properties.minWidth,
    padding = properties.padding
  )
}

private fun dependentProperties(
  size: MarketBaseButton.Size,
  dimensions: MarketStyleDictionary.Dimensions
): SizeDependentProperties {
  // This when is an expression with no else branch, so it must cover every Size constant; adding a
  // constant stops compilation until its tokens are mapped here. For example, COMPACT reads the
  // three iconButtonCompactSize tokens.
  return when (size) {
    MarketBaseButton.Size.NORMAL ->
      SizeDependentProperties(
        minHeight = dimensions.iconButtonNormalSizeMinimumHeight.dp,
        minWidth = dimensions.iconButtonNormalSizeMinimumWidth.dp,
        padding = dimensions.iconButtonNormalSizePaddingSize.dp
      )
    MarketBaseButton.Size.COMPACT ->
      SizeDependentProperties(
        minHeight = dimensions.iconButtonCompactSizeMinimumHeight.dp,
        minWidth = dimensions.iconButtonCompactSizeMinimumWidth.dp,
        padding = dimensions.iconButtonCompactSizePaddingSize.dp
      )
  }
}
