package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.ui.mosaic.field.MarketFieldStyle
import com.squareup.ui.market.ui.mosaic.field.MarketFieldStyleLayout
import com.squareup.ui.model.resources.dp

/**
 * Input text and placeholder both use paragraph30, while the title uses emphasis20, so changing
 * one of these text tokens leaves the others as they are.
 */
internal fun mapFieldStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketFieldStyle {
  // The normal and focus phase rectangles are identical except for stroke width (fieldBorderSize
  // against fieldFocusStateBorderSize), so a color change has to be made in both. Only the stroke
  // has invalid and focusInvalid colors. Background, input and title colors have no validity
  // variant, and the placeholder has no focus color at all.
  return MarketFieldStyle(
    inputTextStyle = paragraph30(dimensions),
    inputStateColors =
    MarketStateColors(
      normal = MarketColor(colors.fieldNormalStateInputColor),
      disabled = MarketColor(colors.fieldDisabledStateInputColor),
      focusNotEditing = MarketColor(colors.fieldFocusStateInputColor)
    ),
    backgroundStyle =
    MarketFieldStyle.BackgroundStyle(
      normalPhaseRectangleStyle =
      RectangleStyle(
        backgroundPaintStyle =
        MarketStateColors(
          normal = MarketColor(colors.fieldNormalStateBackgroundColor),
          focusNotEditing = MarketColor(colors.fieldFocusStateBackgroundColor),
          disabled = MarketColor(colors.fieldDisabledStateBackgroundColor)
        ),
        strokePaintStyle =
        MarketStateColors(
          normal = MarketColor(colors.fieldNormalStateNormalValidityBorderColor),
          focusNotEditing = MarketColor(colors.fieldFocusStateNormalValidityBorderColor),
          disabled = MarketColor(colors.fieldDisabledStateBorderColor),
          invalid = MarketColor(colors.fieldNormalStateInvalidValidityBorderColor),
          focusInvalid = MarketColor(colors.fieldFocusStateInvalidValidityBorderColor)
        ),
        strokeSize = dimensions.fieldBorderSize.dp,
        cornerRadius = dimensions.fieldBorderRadius.dp
      ),
      focusPhaseRectangleStyle =
      RectangleStyle(
        backgroundPaintStyle =
        MarketStateColors(
          normal = MarketColor(colors.fieldNormalStateBackgroundColor),
          focusNotEditing = MarketColor(colors.fieldFocusStateBackgroundColor),
          disabled = MarketColor(colors.fieldDisabledStateBackgroundColor)
        ),
        strokePaintStyle =
        MarketStateColors(
          normal = MarketColor(colors.fieldNormalStateNormalValidityBorderColor),
          focusNotEditing = MarketColor(colors.fieldFocusStateNormalValidityBorderColor),
          disabled = MarketColor(colors.fieldDisabledStateBorderColor),
          invalid = MarketColor(colors.fieldNormalStateInvalidValidityBorderColor),
          focusInvalid = MarketColor(colors.fieldFocusStateInvalidValidityBorderColor)
        ),
        strokeSize = dimensions.fieldFocusStateBorderSize.dp,
        cornerRadius = dimensions.fieldBorderRadius.dp
      )
    ),
    titleStyle =
    MarketFieldStyle.TitleStyle(
      titleTextStyle = emphasis20(dimensions),
      titleStyleStateColors =
      MarketStateColors(
        normal = MarketColor(colors.fieldNormalStateFloatPhaseLabelColor),
        focusNotEditing = MarketColor(colors.fieldFocusStateFloatPhaseLabelColor),
        disabled = MarketColor(colors.fieldDisabledStateFloatPhaseLabelColor)
      ),
      placeholderTextStyle = paragraph30(dimensions),
      placeholderStyleStateColors =
      MarketStateColors(
        normal = MarketColor(colors.fieldNormalStateEmptyPhaseLabelColor),
        disabled = MarketColor(colors.fieldDisabledStateEmptyPhaseLabelColor)
      )
    ),
    layoutStyle =
    MarketFieldStyleLayout(
      horizontalPadding = dimensions.fieldEmptyPhaseHorizontalPaddingSize.dp,
      tooltipTopPadding = dimensions.fieldFloatPhaseLabelMarginTopSize.dp,
      tooltipBottomPadding = dimensions.fieldFloatPhaseLabelMarginBottomSize.dp
    )
  )
}
