package com.squareup.ui.market.ui.extensions

import android.graphics.RectF

/**
 * [RectF] for [Float] interpolation from [start] to [end] instances by given [fraction] value
 * which is in range 0f..1f.
 */
internal fun RectF.interpolate(
  fraction: Float,
  start: RectF,
  end: RectF
) {
  top = fraction.interpolate(start.top, end.top)
  bottom = fraction.interpolate(start.bottom, end.bottom)
  left = fraction.interpolate(start.left, end.left)
  right = fraction.interpolate(start.right, end.right)
}

internal fun Float.interpolate(
  start: Float,
  end: Float
): Float {
  // The fraction is clamped to 0..1, so out-of-range values stop at start or end. For example,
  // 0.25 between 10 and 20 gives 12.5.
  return start + (end - start) * coerceIn(0f, 1f)
}
