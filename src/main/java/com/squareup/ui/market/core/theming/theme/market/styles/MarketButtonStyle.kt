/*
 * Describes a button's text style, per-state text colors and layout sizes, with an optional text
 * transform and background.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.text.MarketTextStyle
import com.squareup.ui.market.core.text.MarketTextTransform
import com.squareup.ui.market.core.theming.theme.market.mapping.ButtonLayoutStyle

/**
 * textTransform and background default to null, so a button style can be built from its text
 * settings and sizes alone.
 */
public data class MarketButtonStyle(
  public val textStyle: MarketTextStyle,
  public val textStateColors: MarketStateColors,
  public val textTransform: MarketTextTransform? = null,
  public val background: RectangleStyle? = null,
  public val sizes: ButtonLayoutStyle
)
