/*
 * Wraps a ResponsiveState's width and height as fixed dimensions in a MarketSize.
 */
package com.squareup.ui.market.ui.extensions

import com.squareup.ui.market.core.dimen.MarketSize
import com.squareup.ui.model.resources.FixedDimen
import com.squareup.ui.mosaic.basic.ResponsiveState

internal fun ResponsiveState.toMarketSize() = MarketSize(
  width = FixedDimen(width),
  height = FixedDimen(height)
)
