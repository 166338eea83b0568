/*
 * Groups a text field's styling: the shared field style that MarketFieldBaseStyle requires, the
 * left icon margin, the password margin, and the per-state colors of the clear icon.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.ui.mosaic.field.MarketFieldBaseStyle
import com.squareup.ui.market.ui.mosaic.field.MarketFieldStyle

data class MarketTextFieldStyle(
  override val fieldStyle: MarketFieldStyle,
  val leftIconStyle: MarketTextFieldLeftIconStyleInternal,
  val marketTextFieldPasswordStyle: MarketTextFieldPasswordStyleInternal,
  val clearIconColors: MarketStateColors
) : MarketFieldBaseStyle
