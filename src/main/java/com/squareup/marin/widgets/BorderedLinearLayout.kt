package com.squareup.marin.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

/** A LinearLayout that draws borders over its children along the edges chosen; see [BorderPainter]. */
open class BorderedLinearLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
  private val borderPainter = BorderPainter(this)

  init {
    setWillNotDraw(false)
  }

  fun addBorder(edges: Int) = borderPainter.addBorder(edges)

  fun setBorderWidth(width: Int) = borderPainter.setBorderWidth(width)

  fun setBordersToMultiply() = borderPainter.setBordersToMultiply()

  /** Shows or hides the top and the bottom border; the side borders stay as they are. */
  fun setHorizontalBorders(top: Boolean, bottom: Boolean) {
    val sides = borderPainter.edges and (BorderPainter.LEFT or BorderPainter.RIGHT)
    borderPainter.clearBorders()
    borderPainter.addBorder(
        sides or (if (top) BorderPainter.TOP else 0) or (if (bottom) BorderPainter.BOTTOM else 0)
    )
  }

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)
    borderPainter.drawBorders(canvas)
  }
}
