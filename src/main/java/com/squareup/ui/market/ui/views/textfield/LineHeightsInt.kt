package com.squareup.ui.market.ui.views.textfield

import android.text.TextPaint

/**
 * Calculates offsets for LineHeight, given paint metrics. Its intended to use the fitIntoLineHeight
 * method to be given the calculated top and bottom values that would fit this paint and line height
 * in order to properly set a TextView's lineHeight.
 */
internal object LineHeightsInt {
  /**
   * Infers the appropriate lineHeight top and bottom values for the paint's font within the
   * given lineHeight.
   * @param paint the font's paint to be applied to a TextView.
   * @param lineHeight the intended lineHeight value for the text.
   * @param block lambda that offers the TextView a chance to set its top and bottom [lineHeightTop, lineHeightBottom]
   */
  inline fun fitIntoLineHeight(
    paint: TextPaint,
    lineHeight: Int,
    block: (lineHeightTop: Int, lineHeightBottom: Int) -> Unit
  ) {
    // For example, with lineHeight 24, top -18 and bottom 4, textHeight is 22, offset is 1, bottom
    // is 23 and top is 1. Integer division drops an odd leftover pixel. A font taller than
    // lineHeight makes offset negative.
    paint.fontMetricsInt.apply {
      val textHeight = bottom - top
      val offset = (lineHeight - textHeight) / 2
      val bottom = lineHeight - offset
      val top = bottom - textHeight

      block(top, bottom)
    }
  }
}
