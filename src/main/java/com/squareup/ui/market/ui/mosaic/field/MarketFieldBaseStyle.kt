/*
 * Gives every field style access to the shared MarketFieldStyle through fieldStyle.
 */
package com.squareup.ui.market.ui.mosaic.field

interface MarketFieldBaseStyle {
  val fieldStyle: MarketFieldStyle
}
