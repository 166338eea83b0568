package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.theming.theme.market.styles.ModalsPopoverStyle
import com.squareup.ui.market.core.theming.theme.market.styles.UnitFraction
import com.squareup.ui.market.core.theming.theme.market.styles.fromPercentage
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp

fun mapWideViewportPopoverStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): ModalsPopoverStyle {
  // The border is given zero stroke width. Background, radius, padding and size limits come from
  // tokens, and only the shadow width is fixed at 8 dp. The appear animation token is a
  // percentage and is converted through UnitFraction.fromPercentage.
  return ModalsPopoverStyle(
    background = RectangleStyle(
      color = MarketStateColors(MarketColor(colors.modalPopoverBackgroundColor)),
      borderColor = MarketStateColors(MarketColor(0)),
      borderWidth = 0.dp,
      borderRadius = dimensions.modalPopoverBorderRadius.dp
    ),
    padding = FourDimenModel.absolute(
      left = dimensions.modalPopoverWideViewportPaddingLeftSize.dp,
      top = dimensions.modalPopoverWideViewportPaddingTopSize.dp,
      right = dimensions.modalPopoverWideViewportPaddingRightSize.dp,
      bottom = dimensions.modalPopoverWideViewportPaddingBottomSize.dp,
    ),
    shadowWidth = 8.dp,
    maxHeight = dimensions.modalPopoverWideViewportMaxHeightSize.dp,
    minWidth = dimensions.modalPopoverWideViewportMinWidthSize.dp,
    appearSizeFactor = UnitFraction.fromPercentage(dimensions.modalPopoverAppearAnimationPercentage)
  )
}
