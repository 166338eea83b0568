/*
 * Builds the sheet styles for narrow and wide viewports, turning color tokens into state colors
 * and dimension tokens into dp values. Both functions fill the same ModalSheetStyle fields: a
 * background rectangle, a 0.8 dim amount, a handle built from the handle tokens and padding on
 * four sides.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.theming.theme.market.styles.ModalSheetStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp

fun mapNarrowViewportSheetStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
): ModalSheetStyle {
  return ModalSheetStyle(
    width = 0.dp,
    dimAmount = 0.8f,
    background = RectangleStyle(
      color = MarketStateColors(MarketColor(colors.modalSheetBackgroundColor)),
      borderRadius = dimensions.modalSheetBorderRadius.dp,
    ),
    handle = with(dimensions) {
      // Inside with(dimensions), the handle radius and sizes are read straight from the
      // dimensions, while the handle color still comes from the colors parameter. The margin takes
      // the handle top buffer token.
      ModalSheetStyle.HandleStyle(
        shape = RectangleStyle(
          color = MarketStateColors(MarketColor(colors.modalSheetHandleBackgroundColor)),
          borderRadius = modalSheetHandleBorderRadius.dp,
        ),
        width = modalSheetHandleWidth.dp,
        height = modalSheetHandleHeight.dp,
        margin = modalSheetHandleTopBufferSize.dp,
      )
    },
    padding = FourDimenModel.absolute(
      left = dimensions.modalSheetNarrowViewportPaddingLeftSize.dp,
      top = dimensions.modalSheetNarrowViewportPaddingTopSize.dp,
      right = dimensions.modalSheetNarrowViewportPaddingRightSize.dp,
      bottom = dimensions.modalSheetNarrowViewportPaddingBottomSize.dp,
    ),
  )
}

/**
 * Matches mapNarrowViewportSheetStyle except for the fixed 464 dp width (0 dp there) and the
 * wide-viewport padding tokens. The background and handle blocks are copies, so a change to either
 * must be made in both functions.
 */
fun mapWideViewportSheetStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
): ModalSheetStyle {
  return ModalSheetStyle(
    width = 464.dp,
    dimAmount = 0.8f,
    background = RectangleStyle(
      color = MarketStateColors(MarketColor(colors.modalSheetBackgroundColor)),
      borderRadius = dimensions.modalSheetBorderRadius.dp,
    ),
    handle = with(dimensions) {
      ModalSheetStyle.HandleStyle(
        shape = RectangleStyle(
          color = MarketStateColors(MarketColor(colors.modalSheetHandleBackgroundColor)),
          borderRadius = modalSheetHandleBorderRadius.dp,
        ),
        width = modalSheetHandleWidth.dp,
        height = modalSheetHandleHeight.dp,
        margin = modalSheetHandleTopBufferSize.dp,
      )
    },
    padding = FourDimenModel.absolute(
      left = dimensions.modalSheetWideViewportPaddingLeftSize.dp,
      top = dimensions.modalSheetWideViewportPaddingTopSize.dp,
      right = dimensions.modalSheetWideViewportPaddingRightSize.dp,
      bottom = dimensions.modalSheetWideViewportPaddingBottomSize.dp,
    ),
  )
}
