/*
 * Groups the look of a Market text field: the text style and its state colors, a background for
 * the normal and focused states, the floating and expanded title styles, and the layout
 * dimensions.
 */
package com.squareup.ui.market.ui.mosaic.field

import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.text.MarketTextStyle

data class MarketFieldStyle(
  val textStyle: MarketTextStyle,
  val textStateColors: MarketStateColors,
  val background: BackgroundStyle,
  val titleStyle: TitleStyle,
  val layout: MarketFieldStyleLayout
) {
  /**
   * The floating style and colors become the collapsed title appearance.
   */
  data class TitleStyle(
    val floatingTextStyle: MarketTextStyle,
    val floatingTextColors: MarketStateColors,
    val expandedTextStyle: MarketTextStyle,
    val expandedTextColors: MarketStateColors
  )

  data class BackgroundStyle(val normal: RectangleStyle, val focused: RectangleStyle)
}
