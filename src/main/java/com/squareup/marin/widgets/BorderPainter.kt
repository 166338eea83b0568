package com.squareup.marin.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.squareup.sdk.reader.api.R

/**
 * Draws borders along the chosen edges of [view], [borderWidth] pixels thick, inside its bounds.
 * Edges are the flags [LEFT], [TOP], [RIGHT] and [BOTTOM].
 */
class BorderPainter @JvmOverloads constructor(
  private val view: View,
  @DimenRes widthId: Int = R.dimen.marin_divider_width_1px
) {
  private val paint = Paint().apply {
    color = ContextCompat.getColor(view.context, R.color.noho_divider_hairline)
  }
  private var borderWidth = view.resources.getDimensionPixelSize(widthId)
  /** The edges drawn, as flags. */
  var edges = 0
    private set

  fun addBorder(edges: Int) {
    this.edges = this.edges or edges
    view.invalidate()
  }

  fun clearBorders() {
    edges = 0
    view.invalidate()
  }

  fun setColor(@ColorInt color: Int) {
    paint.color = color
    view.invalidate()
  }

  fun setBorderWidth(width: Int) {
    borderWidth = width
    view.invalidate()
  }

  /** Multiplies the border's color into what is under it, so it darkens any background. */
  fun setBordersToMultiply() {
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    view.invalidate()
  }

  fun drawBorders(canvas: Canvas) {
    val w = view.width.toFloat()
    val h = view.height.toFloat()
    val b = borderWidth.toFloat()
    if (edges and LEFT != 0) canvas.drawRect(0f, 0f, b, h, paint)
    if (edges and TOP != 0) canvas.drawRect(0f, 0f, w, b, paint)
    if (edges and RIGHT != 0) canvas.drawRect(w - b, 0f, w, h, paint)
    if (edges and BOTTOM != 0) canvas.drawRect(0f, h - b, w, h, paint)
  }

  companion object {
    const val LEFT = 1
    const val TOP = 2
    const val RIGHT = 4
    const val BOTTOM = 8
  }
}
