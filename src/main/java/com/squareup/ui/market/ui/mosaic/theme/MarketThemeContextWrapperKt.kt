/*
 * Looks up a stylesheet by asking the Context for a system service named with the Market prefix
 * plus the class's canonical name, which MarketThemeContextWrapper answers.
 */
@file:JvmName("MarketThemeContextWrapperKt")

package com.squareup.ui.market.ui.mosaic.theme

import android.content.Context
import com.squareup.ui.market.core.theming.Stylesheet
import kotlin.reflect.KClass

inline fun <reified S : Stylesheet<*, *>> Context.stylesheet(): S {
  return stylesheet(S::class)
}

@Suppress("UNCHECKED_CAST")
fun <S : Stylesheet<*, *>> Context.stylesheet(clazz: KClass<S>): S {
  val name =
    MarketThemeContextWrapper.PREFIX_MARKET_STYLESHEET + clazz.java.canonicalName
  // Null means no context in the chain supplied this stylesheet.
  val systemService = getSystemService(name)
    ?: throw NoMarketStylesheetException(clazz.java.simpleName)
  return systemService as S
}
