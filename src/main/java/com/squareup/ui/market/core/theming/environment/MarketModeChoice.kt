package com.squareup.ui.market.core.theming.environment

/**
 * Turned into a concrete MarketMode only by the MarketTraits.resolve extensions.
 */
public sealed class MarketModeChoice {

  /**
   * Ignore the system preference and force [colorMode] instead.
   */
  public data class Apply(public val colorMode: MarketMode) : MarketModeChoice()

  /**
   * The default: use the system's dark or light mode preference.
   */
  public object FallbackToSystem : MarketModeChoice()
}
