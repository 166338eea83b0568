package com.squareup.ui.mosaic.drawables

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Draws [delegate] only where [mask] is drawn: the mask's alpha scales the delegate's, pixel by
 * pixel. Both take this drawable's bounds.
 */
class MaskedDrawable(
  delegate: Drawable,
  private val mask: Drawable
) : DrawableWrapper(delegate) {
  private val maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    mask.bounds = bounds
  }

  override fun draw(canvas: Canvas) {
    val layerBounds = RectF(bounds)
    val delegateLayer = canvas.saveLayer(layerBounds, null)
    super.draw(canvas)
    val maskLayer = canvas.saveLayer(layerBounds, maskPaint)
    mask.draw(canvas)
    canvas.restoreToCount(maskLayer)
    canvas.restoreToCount(delegateLayer)
  }
}
