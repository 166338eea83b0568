/*
 * Contract for a header that reports its collapsed height, which may be null.
 */
package com.squareup.ui.market.ui.mosaic

interface MarketCollapsibleHeader {
  var onCollapsedHeightUpdated: (height: Int?) -> Unit
}
