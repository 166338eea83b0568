package com.squareup.ui.market.core.theming.environment

/**
 * System-defined layout sizes.
 */
public enum class MarketLayoutSize {
  SMALL,
  MEDIUM,
  /**
   * Only reachable through MarketLayoutSizeChoice.Apply, since viewport buckets stop at MEDIUM.
   */
  LARGE,
}
