package com.squareup.ui.market.core.theming.environment

/**
 * @param layoutSize Either an [Apply][MarketLayoutSizeChoice.Apply] override, or the default
 * [DeterminedByViewport][MarketLayoutSizeChoice.DeterminedByViewport].
 * @param mode Either an [Apply][MarketModeChoice.Apply] override, or the default
 * [FallbackToSystem][MarketModeChoice.FallbackToSystem].
 */
public data class MarketTraits(
  public val layoutSize: MarketLayoutSizeChoice = MarketLayoutSizeChoice.DeterminedByViewport,
  public val mode: MarketModeChoice = MarketModeChoice.FallbackToSystem
) {
  /**
   * Wraps the size in MarketLayoutSizeChoice.Apply, so MarketTraits(LARGE) equals
   * MarketTraits(MarketLayoutSizeChoice.Apply(LARGE)).
   */
  public constructor(
    layoutSize: MarketLayoutSize,
    mode: MarketModeChoice = MarketModeChoice.FallbackToSystem
  ) : this(MarketLayoutSizeChoice.Apply(layoutSize), mode)
}
