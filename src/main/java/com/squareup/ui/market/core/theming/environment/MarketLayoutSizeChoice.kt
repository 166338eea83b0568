package com.squareup.ui.market.core.theming.environment

import java.util.SortedMap

/**
 * Part of [MarketTraits]
 */
public sealed class MarketLayoutSizeChoice {
  /**
   * The default.  Picks the [MarketLayoutSize] from the smallest width of the viewport:
   * below 600dp is [MarketLayoutSize.SMALL], 600dp and up is [MarketLayoutSize.MEDIUM].
   */
  public object DeterminedByViewport : MarketLayoutSizeChoice() {
    /**
     * Keys are inclusive lower bounds, so 599 gives SMALL while 600 and 1200 give MEDIUM.
     */
    private val layoutSizeBuckets: SortedMap<Int, MarketLayoutSize> =
      sortedMapOf(0 to MarketLayoutSize.SMALL, 600 to MarketLayoutSize.MEDIUM)

    public fun layoutSizeFor(smallestWidthDp: Int): MarketLayoutSize {
      // Zero or negative widths throw; the 0 bucket ensures `last` matches any positive width.
      require(smallestWidthDp > 0) {
        "layoutSizeFor expected a positive viewport width, but got $smallestWidthDp."
      }
      return layoutSizeBuckets
          .entries
          .last { it.key <= smallestWidthDp }
          .value
    }
  }

  /**
   * Forces [layoutSize] instead of determining it from the viewport.
   */
  public data class Apply(public val layoutSize: MarketLayoutSize) : MarketLayoutSizeChoice()
}
