/*
 * Draws one drawable clipped to the opaque shape of another. The mask goes into an offscreen
 * layer, and the original goes into a second layer composited with SRC_IN, so only pixels under
 * the mask survive. MaskPosition picks the intrinsic size and placement; calculate works these out
 * once at construction, and onBoundsChange lays both children out before draw. Alpha and color
 * filter reach only the original.
 */
package com.squareup.noho

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.squareup.noho.MaskedDrawable.MaskPosition.AS_IS
import com.squareup.noho.MaskedDrawable.MaskPosition.CENTER_CROP
import com.squareup.noho.MaskedDrawable.MaskPosition.FIT_XY
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A [Drawable] that draws a given [original] drawable masked to shape of a given [mask] drawable.
 */
class MaskedDrawable(
  val original: Drawable,
  val mask: Drawable,
  val maskPosition: MaskPosition
) : Drawable() {
  override fun getIntrinsicWidth() = myIntrinsicWidth
  override fun getIntrinsicHeight() = myIntrinsicHeight

  private var myIntrinsicWidth = 0
  private var myIntrinsicHeight = 0
  private var scale = 0f
  private var offsetX = 0
  private var offsetY = 0

  private val basePaint: Paint

  /**
   * calculate runs before the paint exists and reads only the children's intrinsic sizes, so later
   * changes to those sizes are not picked up.
   */
  init {
    calculate()
    basePaint = Paint().apply {
      xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    scale = 1f
  }

  private fun calculate() {
    when (maskPosition) {
      AS_IS -> {
        myIntrinsicWidth = mask.intrinsicWidth
        myIntrinsicHeight = mask.intrinsicHeight
        offsetX = 0
        offsetY = 0
      }
      // Scales the mask by the smaller of the width and height ratios. Example: an original of
      // 200x100 and a mask of 50x50 give min(4, 2) = 2, a size of 100x100 and offsets of 50 and 0.
      CENTER_CROP -> {
        scale =
          min(original.intrinsicWidth.toFloat() / mask.intrinsicWidth, original.intrinsicHeight.toFloat() / mask.intrinsicHeight)
        myIntrinsicWidth = (mask.intrinsicWidth * scale).roundToInt()
        myIntrinsicHeight = (mask.intrinsicHeight * scale).roundToInt()
        offsetX = (original.intrinsicWidth - myIntrinsicWidth) / 2
        offsetY = (original.intrinsicHeight - myIntrinsicHeight) / 2
      }
      FIT_XY -> {
        myIntrinsicWidth = original.intrinsicWidth
        myIntrinsicHeight = original.intrinsicHeight
        offsetX = 0
        offsetY = 0
      }
    }
  }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    mask.bounds = bounds
    when (maskPosition) {
      AS_IS -> original.setBounds(
        bounds.left,
        bounds.top,
        bounds.left + original.intrinsicWidth,
        bounds.top + original.intrinsicHeight
      )
      CENTER_CROP -> {
        // This is negative when the original is larger than the size, which centers it over the
        // bounds. With the 200x100 original and a 100x100 size, dx is -50 and dy is 0.
        val dx = (myIntrinsicWidth - original.intrinsicWidth) / 2
        val dy = (myIntrinsicHeight - original.intrinsicHeight) / 2

        original.setBounds(
          bounds.left + dx,
          bounds.top + dy,
          bounds.left + dx + original.intrinsicWidth,
          bounds.top + dy + original.intrinsicHeight
        )
      }
      FIT_XY -> {
        original.setBounds(bounds)
      }
    }
  }

  /**
   * Restoring the inner layer blends the original onto the mask with SRC_IN, keeping its pixels
   * only where the mask has alpha. Restoring the outer layer then puts the result onto the canvas.
   */
  override fun draw(canvas: Canvas) {
    val layerBounds = RectF(bounds)
    canvas.saveLayer(layerBounds, null)
    mask.draw(canvas)
    canvas.saveLayer(layerBounds, basePaint)
    original.draw(canvas)
    canvas.restore()
    canvas.restore()
  }

  override fun setAlpha(alpha: Int) {
    original.alpha = alpha
  }

  override fun getOpacity() = original.opacity

  override fun setColorFilter(colorFilter: ColorFilter?) {
    original.colorFilter = colorFilter
  }

  enum class MaskPosition {
    AS_IS,
    CENTER_CROP,
    FIT_XY
  }
}
