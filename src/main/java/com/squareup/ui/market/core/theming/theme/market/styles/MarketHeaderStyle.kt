package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextStyle

/**
 * Styles for MarketHeader components.
 */
data class MarketHeaderStyle(
  val textColor: MarketStateColors,
  val subTextColor: MarketStateColors,
  /** Whether the sub-text shows as all caps or keeps the provided formatting. */
  val subTextAllCaps: Boolean,
  /** The main text style for the header. */
  val textStyle: MarketTextStyle,
  /** The sub-text level style for the header. */
  val subTextStyle: MarketTextStyle,
  /** The top-text level style for the header. */
  val topTextStyle: MarketTextStyle,
  /** Duration used for top text fade in/out animations. */
  val topTextFadeDuration: Long,

  val layout: MarketHeaderLayoutStyle,

  val buttonGroupStyle: MarketButtonGroupStyle,
)
