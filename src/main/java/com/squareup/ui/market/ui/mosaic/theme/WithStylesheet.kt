/*
 * Reads the Market context from the model context's locals and passes the block the stylesheet
 * whose class is the reified type S.
 */
package com.squareup.ui.market.ui.mosaic.theme

import com.squareup.ui.market.core.theming.Stylesheet
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Allows direct access to the current [Stylesheet] definitions.
 */
inline fun <P, reified S : Stylesheet<*, *>> UiModelContext<P>.withStylesheet(
  crossinline block: (UiModelContext<*>, S) -> Unit,
) {
  val context = locals.get(MarketContextKey)

  block(this, context.stylesheet(S::class))

}
