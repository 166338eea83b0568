package com.squareup.ui.market.ui.mosaic.theme

import android.content.Context
import android.view.ContextThemeWrapper
import com.squareup.ui.market.core.theming.MarketTheme
import com.squareup.ui.market.core.theming.Stylesheet
import com.squareup.ui.market.core.theming.environment.MarketTraits
import com.squareup.ui.market.ui.extensions.resolveOn

/**
 * Our wrapper Context to provide access to market theme's stylesheet. Make sure you have added
 * the stylesheet you accessed to the theme first, or you would get [NoMarketStylesheetException].
 */
class MarketThemeContextWrapper(
  context: Context,
  private val marketTraits: MarketTraits,
  private val marketThemes: List<MarketTheme<*, *, out Stylesheet<*, *>>>
) : ContextThemeWrapper() {

  init {
    // The no-argument ContextThemeWrapper constructor sets no base, so the given context is
    // attached here.
    attachBaseContext(context)
  }

  override fun getSystemService(name: String): Any? {
    // Names without the prefix are ordinary system services and take the normal lookup.
    if (!name.startsWith(PREFIX_MARKET_STYLESHEET)) {
      return super.getSystemService(name)
    }

    val traits = marketTraits.resolveOn(this)
    val clazzName = name.removePrefix(PREFIX_MARKET_STYLESHEET)
    // Matches the canonical name that Context.stylesheet appends after the prefix; the first
    // matching theme in list order wins.
    val theme = marketThemes.firstOrNull { it.stylesheetClazz.canonicalName == clazzName }

    // When no theme here matches, the base context is asked, so an outer wrapper can still supply
    // the stylesheet.
    return theme?.getStylesheet(traits) ?: baseContext.getSystemService(name)
  }

  companion object {
    const val PREFIX_MARKET_STYLESHEET = "MARKET_STYLESHEET_"
  }
}
