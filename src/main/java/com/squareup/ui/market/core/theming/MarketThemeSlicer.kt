package com.squareup.ui.market.core.theming

import com.squareup.ui.market.core.theming.environment.MarketLayoutSize
import com.squareup.ui.market.core.theming.environment.MarketMode
import com.squareup.ui.market.core.theming.environment.ResolvedMarketTraits
import java.lang.reflect.Constructor
import kotlin.reflect.KClass

/**
 * Slices a [MarketTheme] into a lighter-weight, leaf-level [Stylesheet], choosing the appropriate
 * values for the given market traits.  These are done lazily, and only as-needed for the rendered
 * traits configuration.
 */
public class MarketThemeSlicer<C : Any, D : Any, S : Stylesheet<C, D>>(
  private val stylesheetKClazz: KClass<S>
) {
  /**
   * One stylesheet is kept per theme and traits key, and entries are never removed.
   */
  private val cachedSlicedTheme: HashMap<CacheKey, S> = hashMapOf()

  /**
   * Mode picks the colors and layout size picks the dimensions independently, so DARK with LARGE
   * gives darkThemeColors with largeThemeDimensions.
   */
  private fun getCurrentTheme(
    theme: MarketTheme<C, D, S>,
    marketTraits: ResolvedMarketTraits
  ): Pair<C, D> = Pair(
      when (marketTraits.mode) {
        MarketMode.DARK -> theme.darkThemeColors
        MarketMode.LIGHT -> theme.lightThemeColors
      },
      when (marketTraits.layoutSize) {
        MarketLayoutSize.SMALL -> theme.smallThemeDimensions
        MarketLayoutSize.MEDIUM -> theme.mediumThemeDimensions
        MarketLayoutSize.LARGE -> theme.largeThemeDimensions
      }
  )

  public fun generateStylesheet(
    theme: MarketTheme<C, D, S>,
    traits: ResolvedMarketTraits
  ): S {
    val key = CacheKey(theme, traits)
    // A miss builds by reflection and stores the result, so reflection runs once per key.
    return cachedSlicedTheme[key] ?: mapToStylesheet(getCurrentTheme(theme, traits))
        .also {
          cachedSlicedTheme[key] = it
        }
  }

  private fun mapToStylesheet(currentTheme: Pair<C, D>): S {
    val colors = currentTheme.first
    val dimens = currentTheme.second
    val colorClass = colors::class.java
    val dimenClass = dimens::class.java

    // The stylesheet is created via reflection: its first constructor must take exactly two
    // parameters which are assignable from the actual types of [colors] and [dimens].
    @Suppress("UNCHECKED_CAST")
    val constructor = try {
      (stylesheetKClazz.java.constructors[0] as Constructor<S>)
          .also { constructor ->
            constructor.parameterTypes.also {
              require(it.size == 2)
              require(it[0].isAssignableFrom(colorClass))
              require(it[1].isAssignableFrom(dimenClass))
            }
          }
    } catch (e: Throwable) {
      // Any failure, including a class with no public constructor, surfaces here with the original
      // cause attached.
      throw IllegalStateException(
          "$stylesheetKClazz should have exactly one constructor compatible with ($colorClass, $dimenClass)",
          e
      )
    }

    // Argument order must match the checked parameter order: colors first, dimensions second.
    return constructor.newInstance(colors, dimens)
  }
}
