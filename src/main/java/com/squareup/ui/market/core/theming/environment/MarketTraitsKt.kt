/*
 * Turns a MarketTraits of choices into ResolvedMarketTraits holding a concrete size and mode, and
 * an Apply override wins in both overloads. One overload reads device state: a viewport width and
 * a dark flag. The other takes any non-forced value from traits that are already resolved.
 */
@file:JvmName("MarketTraitsKt")

package com.squareup.ui.market.core.theming.environment

public fun MarketTraits.resolve(
  isSystemDark: Boolean,
  smallestWidthDp: Int
): ResolvedMarketTraits {
  return ResolvedMarketTraits(
      layoutSize = when (val choice = layoutSize) {
        is MarketLayoutSizeChoice.Apply -> choice.layoutSize
        is MarketLayoutSizeChoice.DeterminedByViewport -> {
          // Throws IllegalArgumentException unless smallestWidthDp is positive. Width 599 gives
          // SMALL and 600 gives MEDIUM, so this branch never yields LARGE.
          MarketLayoutSizeChoice.DeterminedByViewport.layoutSizeFor(smallestWidthDp)
        }
      },
      mode = when (val choice = mode) {
        is MarketModeChoice.Apply -> choice.colorMode
        is MarketModeChoice.FallbackToSystem -> if (isSystemDark) MarketMode.DARK else MarketMode.LIGHT
      }
  )
}

public fun MarketTraits.resolve(
  fallbackTraits: ResolvedMarketTraits
): ResolvedMarketTraits {
  return ResolvedMarketTraits(
      layoutSize = when (val choice = layoutSize) {
        is MarketLayoutSizeChoice.Apply -> choice.layoutSize
        is MarketLayoutSizeChoice.DeterminedByViewport -> {
          fallbackTraits.layoutSize
        }
      },
      mode = when (val choice = mode) {
        is MarketModeChoice.Apply -> choice.colorMode
        is MarketModeChoice.FallbackToSystem -> fallbackTraits.mode
      }
  )
}
