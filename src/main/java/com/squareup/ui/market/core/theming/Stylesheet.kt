package com.squareup.ui.market.core.theming

/**
 * Two properties -- one of type [C] and one of type [D].  Groups together color and
 * dimension tokens required for styling.
 */
public interface Stylesheet<C : Any, D : Any> {
  /**
   * MarketThemeSlicer builds implementations through a constructor taking (C, D) in that order.
   */
  public val colorTokens: C
  public val dimenTokens: D
}
