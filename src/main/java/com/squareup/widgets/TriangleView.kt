package com.squareup.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * An upward triangle filling the view's bounds, in one color; rotate the view to point it
 * elsewhere.
 */
class TriangleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val path = Path()

  fun setTriangleColor(color: Int) {
    paint.color = color
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    path.reset()
    path.moveTo(0f, height.toFloat())
    path.lineTo(width / 2f, 0f)
    path.lineTo(width.toFloat(), height.toFloat())
    path.close()
    canvas.drawPath(path, paint)
  }
}
