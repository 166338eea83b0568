/*
 * Pairs a theme with resolved traits; data-class equality and hashing cover both fields together.
 */
package com.squareup.ui.market.core.theming

import com.squareup.ui.market.core.theming.environment.ResolvedMarketTraits

internal data class CacheKey(
  val theme: MarketTheme<*, *, *>,
  val traits: ResolvedMarketTraits
)
