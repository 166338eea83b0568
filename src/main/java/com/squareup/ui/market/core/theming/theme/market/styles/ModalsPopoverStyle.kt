package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel

/**
 * A popover: its background and content padding, the shadow drawn around it, the limits of its
 * size, and the size it grows from when it appears.
 */
data class ModalsPopoverStyle(
  val background: RectangleStyle,
  val padding: FourDimenModel,
  val shadowWidth: DimenModel,
  val maxHeight: DimenModel,
  val minWidth: DimenModel,
  val appearSizeFactor: UnitFraction
) {
  companion object {
    /** Builds the style of popovers on wide viewports from the market design tokens. */
    fun mapPopoverSheet(
      colorTokens: MarketStyleDictionary.Colors,
      dimensionTokens: MarketStyleDictionary.Dimensions
    ): ModalsPopoverStyle =
      com.squareup.ui.market.core.theming.theme.market.mapping.mapWideViewportPopoverStyle(colorTokens, dimensionTokens)
  }
}
