package com.squareup.ui.market.ui.views.textfield

import android.text.TextPaint

/**
 * Calculates offsets for Font Metrics of a given TextPaint font metric, regardless of where the paint
 * was built. Its intended that you would use [firstOffsetFor] to provide the top left corner
 * at which you would position the first line of text in the paint.
 */
internal object LineHeights {
  /**
   * How far down from the top of the line the first line of text should be drawn: half of the
   * space left over in the line height after the font's top-to-bottom height.
   **/
  fun firstOffsetFor(lineHeight: Float, paint: TextPaint): Float =
    (lineHeight - (paint.fontMetrics.bottom - paint.fontMetrics.top)) / 2

  /** First Baseline based upon the first line's offset and the Fonts Metrics Top. */
  fun firstBaselineFor(lineHeight: Float, paint: TextPaint): Float =
    firstOffsetFor(lineHeight, paint) + -paint.fontMetrics.top
}
