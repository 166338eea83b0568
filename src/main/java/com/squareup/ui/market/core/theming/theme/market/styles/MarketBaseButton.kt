/*
 * Enumerations selecting a button's rank, size and normal-or-destructive variant.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

public object MarketBaseButton {
  public enum class Rank {
    PRIMARY,
    SECONDARY,
    TERTIARY
  }

  public enum class Size {
    NORMAL,
    COMPACT
  }

  public enum class Variant {
    NORMAL,
    DESTRUCTIVE
  }
}
