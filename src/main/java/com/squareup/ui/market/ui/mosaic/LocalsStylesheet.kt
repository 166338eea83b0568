/*
 * Fetches a stylesheet by class from the Market entry in a context's locals.
 */
package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.market.core.theming.Stylesheet
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.theme.MarketContextKey
import com.squareup.ui.mosaic.core.UiModelContext

@MosaicDsl
public inline fun <reified S : Stylesheet<*, *>> UiModelContext<*>.stylesheet(): S =
  locals[MarketContextKey].stylesheet(S::class)

/**
 * PublishedApi lets public inline functions, such as actionCard's default style argument, call
 * this internal helper.
 */
@MosaicDsl
@PublishedApi
internal fun UiModelContext<*>.marketStylesheet(): MarketStylesheet =
  locals[MarketContextKey].stylesheet(MarketStylesheet::class)
