/*
 * Bundles the text style, state-dependent text color and text transform that render a label, with
 * no transform unless one is given.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextStyle
import com.squareup.ui.market.core.text.MarketTextTransform

public data class MarketLabelStyle(
  public val textStyle: MarketTextStyle,
  public val textColor: MarketStateColors,
  public val textTransform: MarketTextTransform = MarketTextTransform.NONE,
)
