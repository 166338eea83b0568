/*
 * Reads a stylesheet from Mosaic locals through the MarketContext stored under one shared key.
 */
package com.squareup.ui.market.ui.mosaic.theme

import com.squareup.ui.market.core.theming.MarketContext
import com.squareup.ui.market.core.theming.Stylesheet
import com.squareup.ui.mosaic.core.Key
import com.squareup.ui.mosaic.core.Locals

val MarketContextKey: Key<MarketContext> = object : Key<MarketContext>() {}

inline fun <reified S : Stylesheet<*, *>> Locals.stylesheet(): S {
  val marketContext = get(MarketContextKey)
  // The reified type parameter gives the stylesheet class without an explicit argument.
  return marketContext.stylesheet(S::class)
}
