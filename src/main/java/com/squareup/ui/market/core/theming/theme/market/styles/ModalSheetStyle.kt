package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.market.core.theming.theme.market.mapping.mapNarrowViewportSheetStyle
import com.squareup.ui.market.core.theming.theme.market.mapping.mapWideViewportSheetStyle

data class ModalSheetStyle(
  val width: DimenModel,
  val dimAmount: Float,
  val background: RectangleStyle,
  val handle: HandleStyle,
  val padding: FourDimenModel
) {
  companion object {
    /** Builds the style of sheets that slide in on narrow viewports from the market design tokens. */
    fun mapSheetSideNarrowViewports(colorTokens: MarketStyleDictionary.Colors, dimensionTokens: MarketStyleDictionary.Dimensions): ModalSheetStyle =
      mapNarrowViewportSheetStyle(colorTokens, dimensionTokens)
    /** Builds the style of sheets that slide in on wide viewports from the market design tokens. */
    fun mapSheetSideWideViewports(colorTokens: MarketStyleDictionary.Colors, dimensionTokens: MarketStyleDictionary.Dimensions): ModalSheetStyle =
      mapWideViewportSheetStyle(colorTokens, dimensionTokens)
  }

  /**
   * Nested under ModalSheetStyle; margin is one DimenModel, while the sheet padding is four-sided.
   */
  data class HandleStyle(
    val shape: RectangleStyle,
    val width: DimenModel,
    val height: DimenModel,
    val margin: DimenModel
  )
}
