package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.ui.mosaic.field.MarketFieldBaseStyle
import com.squareup.ui.market.ui.mosaic.field.MarketFieldStyle
import com.squareup.ui.model.resources.DimenModel

/**
 * Overrides fieldStyle from MarketFieldBaseStyle, so it can be handled like other field styles.
 * The two icon styles are extra to that shared base.
 */
data class MarketSelectFieldStyle(
  override val fieldStyle: MarketFieldStyle,
  val leftIconStyle: LeftIconStyle,
  val expandIconStyle: ExpandIconStyle
) : MarketFieldBaseStyle {

  /**
   * [marginBefore] indentation from left edge of input
   */
  data class LeftIconStyle(
    val marginBefore: DimenModel
  )

  /**
   * [marginBefore] indentation from right edge of input
   * [colors] color of the expand icon depending on the state
   */
  data class ExpandIconStyle(
    val marginBefore: DimenModel,
    val colors: MarketStateColors
  )
}
