package com.squareup.ui.market.core.theming

import com.squareup.ui.market.core.theming.environment.ResolvedMarketTraits
import kotlin.reflect.KClass

/**
 * Holds the light and dark colors and the small, medium and large dimensions of a theme,
 * and generates its stylesheet of type [S] through [slicer].
 *
 * @see [Stylesheet]
 */
data class MarketTheme<C : Any, D : Any, S : Stylesheet<C, D>>(
  val lightThemeColors: C,
  val darkThemeColors: C,
  val smallThemeDimensions: D,
  val mediumThemeDimensions: D,
  val largeThemeDimensions: D,
  private val stylesheetKClazz: KClass<S>,
  private val slicer: MarketThemeSlicer<C, D, S> = MarketThemeSlicer(stylesheetKClazz)
) {

  /**
   * MarketContext matches requested stylesheets against this Java class by equality.
   */
  val stylesheetClazz = stylesheetKClazz.java

  /**
   * Puts the two themes into a list in this order without merging them.
   */
  operator fun plus(anotherTheme: MarketTheme<*, *, *>): List<MarketTheme<*, *, *>> = listOf(this, anotherTheme)

  fun getStylesheet(marketTraits: ResolvedMarketTraits): S =
    slicer.generateStylesheet(this, marketTraits)
}
