package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * Wraps child in a vertical [ScrollView].
 *
 * @param fillViewport if true, the child's height is at least as large as the scroll view's.
 * If false, the child's height is based on its own attributes and content. It may or may
 * not fill the height of the scroll view.
 */
fun <P : Any> UiModelContext<P>.marketVerticalScroll(
  fillViewport: Boolean = false,
  style: MarketVerticalScroll.Style? = null,
  block: MarketVerticalScroll.Model<P>.() -> Unit,
) {
  // locals is set before block runs, so builders inside block can read it; reading the lateinit
  // locals before then throws.
  add(MarketVerticalScroll.Model(createParams(), fillViewport, style).locals(locals).apply(block))
}
