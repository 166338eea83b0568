package com.squareup.ui.market.core.theming.theme.market.styles

/**
 * Defines text label styles in the Market theme.
 */
public enum class MarketLabelType {
  /**
   * Entries keep declaration order, so reordering them changes each ordinal value.
   */
  HEADING_30,
  HEADING_20,
  HEADING_10,
  HEADING_5,
  PARAGRAPH_30,
  PARAGRAPH_20,
  PARAGRAPH_10,
  EMPHASIS_30,
  EMPHASIS_20,
  EMPHASIS_10,
}
