/*
 * Builds a field style entirely from the color and dimension tokens passed in, and keeps no state
 * between calls. Every state color and size is read straight from a named token. Text styles come
 * from shared helpers such as paragraph30 and emphasis20, applied to the same dimensions. The
 * title has two phases, a floating one and an expanded one, and each has its own text style and
 * color set.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.ui.mosaic.field.MarketFieldStyle
import com.squareup.ui.market.ui.mosaic.field.MarketFieldStyleLayout
import com.squareup.ui.model.resources.dp

/**
 * Input text and the expanded title both use paragraph30, so an unfocused label matches the typed
 * text, while the floating title uses emphasis20. Expanded title colors set only normal and
 * disabled, and error border colors exist only for normal and focused. Every other state gets
 * whatever MarketStateColors gives a state that is not set.
 */
internal fun mapFieldStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketFieldStyle {
  // The normal and focused background rectangles carry identical fill colors, border colors and
  // radius. They differ only in border width, fieldBorderSize versus fieldFocusStateBorderSize, so
  // a color change must be made in both blocks. Horizontal padding reads the empty-phase token,
  // while the title margins read float-phase tokens.
  return MarketFieldStyle(
    textStyle = paragraph30(dimensions),
    textStateColors =
    MarketStateColors(
      normal = MarketColor(colors.fieldNormalStateInputColor),
      disabled = MarketColor(colors.fieldDisabledStateInputColor),
      focused = MarketColor(colors.fieldFocusStateInputColor)
    ),
    background =
    MarketFieldStyle.BackgroundStyle(
      normal =
      RectangleStyle(
        color =
        MarketStateColors(
          normal = MarketColor(colors.fieldNormalStateBackgroundColor),
          focused = MarketColor(colors.fieldFocusStateBackgroundColor),
          disabled = MarketColor(colors.fieldDisabledStateBackgroundColor)
        ),
        borderColor =
        MarketStateColors(
          normal = MarketColor(colors.fieldNormalStateNormalValidityBorderColor),
          focused = MarketColor(colors.fieldFocusStateNormalValidityBorderColor),
          disabled = MarketColor(colors.fieldDisabledStateBorderColor),
          errorNormal = MarketColor(colors.fieldNormalStateInvalidValidityBorderColor),
          errorFocused = MarketColor(colors.fieldFocusStateInvalidValidityBorderColor)
        ),
        borderWidth = dimensions.fieldBorderSize.dp,
        borderRadius = dimensions.fieldBorderRadius.dp
      ),
      focused =
      RectangleStyle(
        color =
        MarketStateColors(
          normal = MarketColor(colors.fieldNormalStateBackgroundColor),
          focused = MarketColor(colors.fieldFocusStateBackgroundColor),
          disabled = MarketColor(colors.fieldDisabledStateBackgroundColor)
        ),
        borderColor =
        MarketStateColors(
          normal = MarketColor(colors.fieldNormalStateNormalValidityBorderColor),
          focused = MarketColor(colors.fieldFocusStateNormalValidityBorderColor),
          disabled = MarketColor(colors.fieldDisabledStateBorderColor),
          errorNormal = MarketColor(colors.fieldNormalStateInvalidValidityBorderColor),
          errorFocused = MarketColor(colors.fieldFocusStateInvalidValidityBorderColor)
        ),
        borderWidth = dimensions.fieldFocusStateBorderSize.dp,
        borderRadius = dimensions.fieldBorderRadius.dp
      )
    ),
    titleStyle =
    MarketFieldStyle.TitleStyle(
      floatingTextStyle = emphasis20(dimensions),
      floatingTextColors =
      MarketStateColors(
        normal = MarketColor(colors.fieldNormalStateFloatPhaseLabelColor),
        focused = MarketColor(colors.fieldFocusStateFloatPhaseLabelColor),
        disabled = MarketColor(colors.fieldDisabledStateFloatPhaseLabelColor)
      ),
      expandedTextStyle = paragraph30(dimensions),
      expandedTextColors =
      MarketStateColors(
        normal = MarketColor(colors.fieldNormalStateEmptyPhaseLabelColor),
        disabled = MarketColor(colors.fieldDisabledStateEmptyPhaseLabelColor)
      )
    ),
    layout =
    MarketFieldStyleLayout(
      paddingHorizontal = dimensions.fieldEmptyPhaseHorizontalPaddingSize.dp,
      titleMarginTop = dimensions.fieldFloatPhaseLabelMarginTopSize.dp,
      titleMarginBottom = dimensions.fieldFloatPhaseLabelMarginBottomSize.dp
    )
  )
}
