/*
 * Defines the two concrete color modes that resolved traits carry, plus deprecated companion
 * shortcuts that wrap them in MarketModeChoice values. Each shortcut is created once, when the
 * companion is initialized, so every read returns the same instance.
 */
package com.squareup.ui.market.core.theming.environment

public enum class MarketMode {
  DARK,
  LIGHT,
  /**
   * The semicolon is needed because an enum declaring a companion object must end its constant
   * list explicitly.
   */
  ;

  public companion object {
    @Deprecated(
        message = "Use MarketModeChoice.",
        replaceWith = ReplaceWith(
            "MarketModeChoice.Apply(DARK)",
            "com.squareup.ui.market.core.theming.environment.MarketMode.DARK",
            "com.squareup.ui.market.core.theming.environment.MarketModeChoice"
        )
    )
    public val Dark: MarketModeChoice = MarketModeChoice.Apply(DARK)

    @Deprecated(
        message = "Use MarketModeChoice.",
        replaceWith = ReplaceWith(
            "MarketModeChoice.Apply(LIGHT)",
            "com.squareup.ui.market.core.theming.environment.MarketMode.LIGHT",
            "com.squareup.ui.market.core.theming.environment.MarketModeChoice"
        )
    )
    public val Light: MarketModeChoice = MarketModeChoice.Apply(LIGHT)

    /**
     * Follow the system's dark or light mode preference.
     */
    @Deprecated(
        message = "Use MarketModeChoice.",
        replaceWith = ReplaceWith(
            "FallbackToSystem",
            "com.squareup.ui.market.core.theming.environment.MarketModeChoice.FallbackToSystem"
        )
    )
    /**
     * Resolution turns this choice into DARK or LIGHT from the caller's system-dark flag.
     */
    public val SystemSettings: MarketModeChoice = MarketModeChoice.FallbackToSystem
  }
}
