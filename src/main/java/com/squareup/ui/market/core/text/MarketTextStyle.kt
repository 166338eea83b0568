/*
 * Groups font, size, weight, style and an optional line height into one immutable text style
 * value.
 */
package com.squareup.ui.market.core.text

import com.squareup.ui.market.core.text.font.MarketFont
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.text.font.MarketFontStyle
import com.squareup.ui.market.core.text.font.MarketFontWeight
import com.squareup.ui.market.core.text.font.MarketLineHeight

/**
 * Only font and fontSize are required; weight defaults to W_400, style to NORMAL, and lineHeight
 * to null.
 */
data class MarketTextStyle(
  val font: MarketFont,
  val fontSize: MarketFontSize,
  val fontWeight: MarketFontWeight = MarketFontWeight.W_400,
  val fontStyle: MarketFontStyle = MarketFontStyle.NORMAL,
  val lineHeight: MarketLineHeight? = null
)
