package com.squareup.ui.market.core.theming.environment

/**
 * [MarketTraits] with every choice resolved to a concrete layout size and mode.
 */
public data class ResolvedMarketTraits(
  val layoutSize: MarketLayoutSize,
  val mode: MarketMode
)
