package com.squareup.ui.market.ui.mosaic.theme

import com.squareup.ui.market.core.theming.MarketTheme
import com.squareup.ui.market.core.theming.Stylesheet
import com.squareup.ui.market.core.theming.environment.MarketLayoutSize
import com.squareup.ui.market.core.theming.environment.MarketLayoutSizeChoice
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.core.theming.theme.market.marketTheme
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.withEntry

/**
 * Declares a Mosaic theme which provides the market theme to all models declared in [block].
 *
 * The stylesheets can be read from the locals with [stylesheet].
 *
 * @param marketTraits Customize traits if you need, sample:
 * ```
 * marketTraits = MarketTraits(
 *   layoutSize = MarketLayoutSizeChoice.Apply(MarketLayoutSize.SMALL)
 * ),
 * ```
 */
inline fun <P : Any> UiModelContext<P>.marketTheme(
  marketTraits: MarketTraits = MarketTraits(
    layoutSize = MarketLayoutSizeChoice.Apply(MarketLayoutSize.SMALL)
  ),
  block: UiModelContext<P>.() -> Unit
) = theme(listOf(marketTheme), marketTraits, block)

/**
 * Declares a Mosaic theme which provides [marketTheme] to all models declared in [block].
 *
 * The stylesheets can be read from the locals with [stylesheet].
 *
 * @param marketTheme Market theme you want to use
 * @param marketTraits Customize traits if you need, sample:
 * ```
 * marketTraits = MarketTraits(
 *   layoutSize = MarketLayoutSizeChoice.Apply(MarketLayoutSize.SMALL)
 * ),
 * ```
 */
inline fun <P : Any> UiModelContext<P>.theme(
    marketTheme: MarketTheme<*, *, out Stylesheet<*, *>>,
    marketTraits: MarketTraits,
    block: UiModelContext<P>.() -> Unit
) = theme(listOf(marketTheme), marketTraits, block)

/**
 * Declares a Mosaic theme which provides [marketThemes] to all models declared in [block].
 *
 * The stylesheets can be read from the locals with [stylesheet].
 *
 * @param marketThemes Market themes you want to use
 * @param marketTraits Customize traits if you need, sample:
 * ```
 * marketTraits = MarketTraits(
 *   layoutSize = MarketLayoutSizeChoice.Apply(MarketLayoutSize.SMALL)
 * ),
 * ```
 */
inline fun <P : Any> UiModelContext<P>.theme(
    marketThemes: List<MarketTheme<*, *, out Stylesheet<*, *>>>,
    marketTraits: MarketTraits,
    block: UiModelContext<P>.() -> Unit
) {
  // The enclosing MarketContext; the new themes and traits are layered on top of it.
  val marketContext = locals.get(MarketContextKey)
  // Only this model and the models declared in block get the new context; siblings keep the outer
  // one.
  val themeLocals =
    locals.withEntry(MarketContextKey, marketContext.withThemes(marketTraits, *marketThemes.toTypedArray()))

  // Locals are set before block runs because the property is lateinit. Block runs with the
  // ThemeModel as receiver, so whatever it adds becomes the single inner model.
  ThemeModel(params = createParams(), marketThemes = marketThemes, marketTraits = marketTraits)
      .locals(themeLocals)
      .apply(block)
      .apply {
        (this as ThemeModel<*>).checkInitialized()
        // checkInitialized throws IllegalArgumentException when block added nothing, so an empty
        // theme is never added to the enclosing context.
        this@theme.add(this as UiModel<P>)
      }
}
