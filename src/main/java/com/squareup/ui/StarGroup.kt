/*
 * Setting either count invalidates the view. onDraw then lays the circles out from both counts,
 * using a radius and a spacing scaled by screen density. The init block raises the minimum height
 * to four radii, and onMeasure honours that minimum.
 */
package com.squareup.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * A centred row of [expectedStarCount] star slots, the first [starCount] of them filled: one star
 * for each PIN digit entered.
 */
class StarGroup(
  context: Context,
  attrs: AttributeSet?
) : View(context, attrs) {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = TextView(context).currentTextColor
    strokeWidth = resources.displayMetrics.density
  }
  private val radius = 6 * resources.displayMetrics.density

  var expectedStarCount = 0
    set(value) {
      field = value
      invalidate()
    }

  var starCount = 0
    set(value) {
      field = value
      invalidate()
    }

  init {
    minimumHeight = (radius * 4).toInt()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    setMeasuredDimension(
        getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
        resolveSize(suggestedMinimumHeight, heightMeasureSpec)
    )
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // The number of slots is the larger of the two counts, so typing more digits than expected
    // still shows every digit. When both counts are zero, nothing is drawn.
    val slots = maxOf(expectedStarCount, starCount)
    val gap = radius * 3
    // Centres the row. For example, at density 2 the radius is 12 and the gap 36, so four slots in
    // a 300-pixel width start at (300 - 108) / 2 = 96.
    val start = (width - (slots - 1) * gap) / 2f
    val y = height / 2f
    for (i in 0 until slots) {
      paint.style = if (i < starCount) Paint.Style.FILL else Paint.Style.STROKE
      canvas.drawCircle(start + i * gap, y, radius, paint)
    }
  }
}
