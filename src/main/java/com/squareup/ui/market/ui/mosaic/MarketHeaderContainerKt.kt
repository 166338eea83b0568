/*
 * Adds a MarketHeaderContainer model to the current context. Locals are set first because the
 * header and scrollable builders read them, each lambda runs only when given, and block runs last.
 */
package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

fun <P : Any> UiModelContext<P>.marketHeaderContainer(
  header: (OneUiModelContext<Unit>.() -> Unit)? = null,
  scrollable: (OneUiModelContext<Unit>.() -> Unit)? = null,
  block: MarketHeaderContainer.Model<P>.() -> Unit = {},
) {
  MarketHeaderContainer.Model(createParams()).locals(locals)
      .also { layoutModel ->
        header?.let { layoutModel.header(it) }
        scrollable?.let { layoutModel.scrollable(it) }
      }
      .apply(block)
      .let { add(it) }
}
