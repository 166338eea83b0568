/*
 * Collects a type scale's text styles in three groups, heading, paragraph and emphasis, each a
 * MarketTextStyle.
 */
package com.squareup.ui.market.core.text

/**
 * Every field is required; heading has four sizes, the other groups three.
 */
data class MarketTypography(
  // heading
  val heading30: MarketTextStyle,
  val heading20: MarketTextStyle,
  val heading10: MarketTextStyle,
  val heading5: MarketTextStyle,
  // paragraph
  val paragraph30: MarketTextStyle,
  val paragraph20: MarketTextStyle,
  val paragraph10: MarketTextStyle,
  // emphasis
  val emphasis30: MarketTextStyle,
  val emphasis20: MarketTextStyle,
  val emphasis10: MarketTextStyle
)
