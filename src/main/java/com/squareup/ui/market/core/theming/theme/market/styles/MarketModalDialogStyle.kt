package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.model.resources.DimenModel

/**
 * Padding is set separately for each of the four edges, so each edge can differ.
 */
public data class MarketModalDialogStyle(
  public val width: DimenModel,
  public val minSidesMargin: DimenModel,
  public val dimAmount: Float,
  public val background: RectangleStyle,
  public val leftPadding: DimenModel,
  public val topPadding: DimenModel,
  public val rightPadding: DimenModel,
  public val bottomPadding: DimenModel,
)
