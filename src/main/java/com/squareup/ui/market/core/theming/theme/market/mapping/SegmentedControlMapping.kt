package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.text.font.MarketLineHeight
import com.squareup.ui.market.core.theming.theme.market.styles.MarketSegmentedControlStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.sp

/**
 * The label text starts from emphasis30 and replaces only its size and leading with
 * segmented-control tokens. The selected option background has only a normal state. The animation
 * duration and segment spacing are fixed literals rather than tokens.
 */
@Suppress("LongMethod")
internal fun mapSegmentedControlStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
) = MarketSegmentedControlStyle(
  optionLabelColor = MarketStateColors(
    normal = MarketColor(colors.segmentedControlOptionLabelNormalStateColor),
    disabled = MarketColor(colors.segmentedControlOptionLabelDisabledStateColor),
    pressed = MarketColor(colors.segmentedControlOptionLabelPressedStateColor),
  ),
  optionLabelTextStyle = emphasis30(dimensions).copy(
    fontSize = MarketFontSize(dimensions.segmentedControlOptionLabelSize.sp),
    lineHeight = MarketLineHeight(dimensions.segmentedControlOptionLabelLeading.sp),
  ),
  backgroundColor = MarketStateColors(
    normal = MarketColor(colors.segmentedControlBackgroundNormalStateColor),
    disabled = MarketColor(colors.segmentedControlBackgroundDisabledStateColor),
  ),
  optionBackgroundColor = MarketStateColors(
    normal = MarketColor(colors.segmentedControlOptionBackgroundNormalStateColor),
    disabled = MarketColor(colors.segmentedControlOptionBackgroundDisabledStateColor),
    pressed = MarketColor(colors.segmentedControlOptionBackgroundPressedStateColor),
  ),
  optionSelectedBackgroundColor = MarketStateColors(
    normal = MarketColor(colors.segmentedControlOptionBackgroundSelectedStateColor),
  ),
  animationDuration = 500,
  segmentSpacing = 2.dp,
  backgroundCornerRadius = dimensions.segmentedControlBackgroundRadius.dp,
  optionBackgroundCornerRadius = dimensions.segmentedControlOptionBackgroundRadius.dp,
  padding = FourDimenModel.of(
    horizontal = dimensions.segmentedControlPaddingHorizontal.dp,
    vertical = dimensions.segmentedControlPaddingVertical.dp
  ),
  optionPadding = FourDimenModel.of(
    horizontal = dimensions.segmentedControlOptionPaddingHorizontal.dp,
    vertical = dimensions.segmentedControlOptionPaddingVertical.dp
  ),
)
