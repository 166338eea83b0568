package com.squareup.ui.market.core.theming

import com.squareup.ui.market.core.theming.environment.MarketLayoutSize
import com.squareup.ui.market.core.theming.environment.MarketMode
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.core.theming.environment.ResolvedMarketTraits
import com.squareup.ui.market.core.theming.environment.resolve
import kotlin.reflect.KClass

/**
 * Holds all [MarketTheme] and corresponding [Stylesheet] objects
 */
@Suppress("UNCHECKED_CAST")
class MarketContext private constructor(
  private val parent: MarketContext?,
  val resolvedTraits: ResolvedMarketTraits,
  private vararg val themes: MarketTheme<*, *, *>
) {

  /**
   * Returns a new instance of MarketContext with [MarketTheme] objects added
   */
  fun withThemes(
    traits: MarketTraits,
    vararg themes: MarketTheme<*, *, *>
  ): MarketContext = withThemes(traits.resolve(resolvedTraits), *themes)

  /**
   * Returns a new instance of MarketContext with [MarketTheme] objects added
   */
  fun withThemes(
    traits: ResolvedMarketTraits = resolvedTraits,
    vararg themes: MarketTheme<*, *, *>
  ): MarketContext = MarketContext(
    parent = this,
    resolvedTraits = traits,
    themes = *themes
  )

  /**
   * Returns the stylesheet that matches the type.
   * Example: calling stylesheet<MyFeatureStylesheet>()
   * will return the instance of the MyFeatureStylesheet class
   */
  inline fun <reified S : Stylesheet<*, *>> stylesheet(): S =
    stylesheet(S::class)

  /**
   * Returns the stylesheet that matches the type.
   * Example: calling stylesheet(FeatureStylesheet::class)
   * will return the instance of the FeatureStylesheet class
   *
   * Alternative to [stylesheet] that takes in the explicit [KClass] rather than relying on reified generics.
   */
  fun <S : Stylesheet<*, *>> stylesheet(stylesheetKClass: KClass<S>): S {
    // Only this context's own themes are searched here. The first theme whose stylesheet class
    // equals the requested class wins, and subclasses do not match.
    val foundTheme: MarketTheme<*, *, *>? =
      themes.find { it.stylesheetClazz == stylesheetKClass.java }

    // A theme in this context takes priority over the parents. A stylesheet found in a parent is
    // generated with that parent's traits, not these. The exception is thrown only when no context
    // up to the root matches.
    return (foundTheme?.getStylesheet(resolvedTraits) as? S)
      ?: parent?.stylesheet(stylesheetKClass)
      ?: throw StylesheetNotFoundException(stylesheetKClass)
  }

  companion object {
    /**
     * This root has no themes, so any lookup that reaches it throws.
     */
    val BASE = MarketContext(
      parent = null,
      resolvedTraits = ResolvedMarketTraits(
        // Defaulting to the smallest layout and light mode
        layoutSize = MarketLayoutSize.SMALL,
        mode = MarketMode.LIGHT
      )
    )
  }
}
