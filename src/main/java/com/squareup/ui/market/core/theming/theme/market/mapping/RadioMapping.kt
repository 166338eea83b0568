/*
 * Turns design tokens into the radio button style. Five MarketStateColors sets are built first,
 * each wrapping one color token per state in MarketColor. The return then combines them with four
 * dp sizes taken straight from the dimension tokens and an icon size derived from a radius token.
 * The function only reads its two dictionaries and returns a new style, so there is no shared
 * state and no required call order.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRadioStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/**
 * Each MarketStateColors below maps normal, pressed and disabled to normal-validity tokens, and
 * errorNormal and errorPressed to invalid-validity tokens. No state here pairs disabled with
 * invalid.
 */
@Suppress("LongMethod")
internal fun mapRadioStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketRadioStyle {
  // Icon colors exist only for the selected value. The style below receives them as
  // selectedIconColors and gets no unselected icon colors, so this mapping gives an unselected
  // radio no icon color.
  val iconColors = MarketStateColors(
    normal = MarketColor(colors.radioNormalStateNormalValiditySelectedValueIconColor),
    pressed = MarketColor(colors.radioPressedStateNormalValiditySelectedValueIconColor),
    disabled = MarketColor(colors.radioDisabledStateNormalValiditySelectedValueIconColor),
    errorNormal = MarketColor(colors.radioNormalStateInvalidValiditySelectedValueIconColor),
    errorPressed = MarketColor(colors.radioPressedStateInvalidValiditySelectedValueIconColor)
  )

  // Fill of the selected radio, drawn from SelectedValue tokens and paired at the return with
  // selectedBorderColors.
  val selectedBackgroundColors = MarketStateColors(
    normal = MarketColor(colors.radioNormalStateNormalValiditySelectedValueBackgroundColor),
    pressed = MarketColor(colors.radioPressedStateNormalValiditySelectedValueBackgroundColor),
    disabled = MarketColor(colors.radioDisabledStateNormalValiditySelectedValueBackgroundColor),
    errorNormal = MarketColor(colors.radioNormalStateInvalidValiditySelectedValueBackgroundColor),
    errorPressed = MarketColor(colors.radioPressedStateInvalidValiditySelectedValueBackgroundColor)
  )

  // Border of the selected radio, read from the same state and validity combinations as the fill
  // above but using the border token variants.
  val selectedBorderColors = MarketStateColors(
    normal = MarketColor(colors.radioNormalStateNormalValiditySelectedValueBorderColor),
    pressed = MarketColor(colors.radioPressedStateNormalValiditySelectedValueBorderColor),
    disabled = MarketColor(colors.radioDisabledStateNormalValiditySelectedValueBorderColor),
    errorNormal = MarketColor(colors.radioNormalStateInvalidValiditySelectedValueBorderColor),
    errorPressed = MarketColor(colors.radioPressedStateInvalidValiditySelectedValueBorderColor)
  )

  // Despite the name, this holds the unselected-value border tokens and feeds
  // unselectedBorderColors.
  val selectedUnBorderColors = MarketStateColors(
    normal = MarketColor(colors.radioNormalStateNormalValidityUnselectedValueBorderColor),
    pressed = MarketColor(colors.radioPressedStateNormalValidityUnselectedValueBorderColor),
    disabled = MarketColor(colors.radioDisabledStateNormalValidityUnselectedValueBorderColor),
    errorNormal = MarketColor(colors.radioNormalStateInvalidValidityUnselectedValueBorderColor),
    errorPressed = MarketColor(colors.radioPressedStateInvalidValidityUnselectedValueBorderColor)
  )

  // Holds the unselected-value background tokens and feeds unselectedBackgroundColors.
  val selectedUnBackgroundColors = MarketStateColors(
    normal = MarketColor(colors.radioNormalStateNormalValidityUnselectedValueBackgroundColor),
    pressed = MarketColor(colors.radioPressedStateNormalValidityUnselectedValueBackgroundColor),
    disabled = MarketColor(colors.radioDisabledStateNormalValidityUnselectedValueBackgroundColor),
    errorNormal = MarketColor(colors.radioNormalStateInvalidValidityUnselectedValueBackgroundColor),
    errorPressed = MarketColor(colors.radioPressedStateInvalidValidityUnselectedValueBackgroundColor)
  )

  // Width, height, border size and radius convert their tokens to dp unchanged. The icon size
  // doubles the SVG radius token before conversion, so a radius token of 5 gives a 10dp icon. The
  // unselected arguments take the selectedUn values, which match their token contents rather than
  // their names.
  return MarketRadioStyle(
    width = dimensions.radioWidth.dp,
    height = dimensions.radioHeight.dp,
    borderSize = dimensions.radioBorderSize.dp,
    borderRadius = dimensions.radioBorderRadius.dp,
    unselectedBackgroundColors = selectedUnBackgroundColors,
    unselectedBorderColors = selectedUnBorderColors,
    selectedBackgroundColors = selectedBackgroundColors,
    selectedBorderColors = selectedBorderColors,
    selectedIconColors = iconColors,
    selectedIconSize = (dimensions.radioSvgRadius * 2).dp
  )
}
