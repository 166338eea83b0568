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
 * duration and the selected background's elevation are fixed literals rather than tokens.
 */
@Suppress("LongMethod")
internal fun mapSegmentedControlStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
) = MarketSegmentedControlStyle(
  textColors = MarketStateColors(
    normal = MarketColor(colors.segmentedControlOptionLabelNormalStateColor),
    disabled = MarketColor(colors.segmentedControlOptionLabelDisabledStateColor),
    pressed = MarketColor(colors.segmentedControlOptionLabelPressedStateColor),
  ),
  textStyle = emphasis30(dimensions).copy(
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
  selectedBackgroundColor = MarketStateColors(
    normal = MarketColor(colors.segmentedControlOptionBackgroundSelectedStateColor),
  ),
  selectedBackgroundAnimationDuration = 500,
  selectedBackgroundElevation = 2.dp,
  backgroundRadius = dimensions.segmentedControlBackgroundRadius.dp,
  optionRadius = dimensions.segmentedControlOptionBackgroundRadius.dp,
  padding = FourDimenModel.of(
    horizontal = dimensions.segmentedControlPaddingHorizontal.dp,
    vertical = dimensions.segmentedControlPaddingVertical.dp
  ),
  itemPadding = FourDimenModel.of(
    horizontal = dimensions.segmentedControlOptionPaddingHorizontal.dp,
    vertical = dimensions.segmentedControlOptionPaddingVertical.dp
  ),
)
