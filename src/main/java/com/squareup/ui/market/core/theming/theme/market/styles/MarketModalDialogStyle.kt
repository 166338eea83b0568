/*
 * Holds a modal dialog's width, minimum side margin, dim amount, background and padding for each
 * side. A companion function builds it from color and dimension design tokens.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

public data class MarketModalDialogStyle(
  public val width: DimenModel,
  public val minSidesMargin: DimenModel,
  public val dimAmount: Float,
  public val background: RectangleStyle,
  public val leftPadding: DimenModel,
  public val topPadding: DimenModel,
  public val rightPadding: DimenModel,
  public val bottomPadding: DimenModel,
) {
  /**
   * The call is fully qualified because an unqualified mapDialogStyle here would resolve to this
   * companion function itself and recurse, not to the mapping function.
   */
  public companion object {
    /** Builds the dialog style from the market design tokens. */
    public fun mapDialogStyle(colorTokens: MarketStyleDictionary.Colors, dimensionTokens: MarketStyleDictionary.Dimensions): MarketModalDialogStyle =
      com.squareup.ui.market.core.theming.theme.market.mapping.mapDialogStyle(colorTokens, dimensionTokens)
  }
}
