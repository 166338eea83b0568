package com.squareup.noho

import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.squareup.sdk.reader.api.R

/**
 * Draws the noho edges of a [view], as its style sets them: `sqEdgeWidth`, `sqEdgeColor`, and the
 * edges `sqHideBorder` hides (all four are drawn by default).
 */
class NohoEdgeController @JvmOverloads constructor(
  private val view: View,
  attrs: AttributeSet?,
  defStyleAttr: Int,
  defStyleRes: Int = 0
) {
  private val edgePainter: EdgePainter

  init {
    val array = view.context.obtainStyledAttributes(
      attrs, R.styleable.NohoEdgeController, defStyleAttr, defStyleRes
    )
    try {
      edgePainter = EdgePainter(
        view,
        array.getDimensionPixelSize(R.styleable.NohoEdgeController_sqEdgeWidth, 0),
        array.getColor(R.styleable.NohoEdgeController_sqEdgeColor, Color.TRANSPARENT)
      )
      edgePainter.edges = array.getInt(R.styleable.NohoEdgeController_sqHideBorder, 0).inv() and
        Edges.ALL
    } finally {
      array.recycle()
    }
  }

  /** Draws only the [edges] given from now on. */
  fun setBorderEdges(@Edges edges: Int) {
    edgePainter.edges = edges
    view.invalidate()
  }

  /** Draws the edges; call it from the view's onDraw. */
  fun onDraw(canvas: Canvas) {
    edgePainter.drawEdges(canvas)
  }
}
