package com.squareup.noho

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.ColorInt

/**
 * Helper class to draw borders around a [hostView], or around views contained in it.
 */
class EdgePainter(
  private val hostView: View,
  var edgeWidth: Int,
  @ColorInt color: Int
) {
  private val edgePaint = Paint().apply {
    this.color = color
  }

  /**
   * Bit set of edges to draw. A value of 0 draws nothing.
   */
  var edges: Int = 0

  private var drawInside = true

  fun drawEdgeOutside() {
    drawInside = false
  }

  fun drawEdgeInside() {
    drawInside = true
  }

  private var leftInset = 0
  private var rightInset = 0

  @get:ColorInt
  var color: Int
    get() = edgePaint.color
    set(@ColorInt value) {
      edgePaint.color = value
    }

  fun setHorizontalInsets(
    leftInset: Int,
    rightInset: Int
  ) {
    this.leftInset = leftInset
    this.rightInset = rightInset
  }

  fun setRightInset(rightInset: Int) {
    this.rightInset = rightInset
  }

  fun clearEmphasis() {
    edgePaint.xfermode = null
  }

  fun setMultiply() {
    // MULTIPLY blends the edge color with the pixels already drawn instead of painting over them.
    edgePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
  }

  fun addEdges(edge: Int) {
    // Or-ing keeps edges already set, so adding the same edge twice has no further effect.
    edges = edges or edge
  }

  fun clearEdges() {
    edges = 0
  }

  /**
   * Draws the edges of the host view itself on a given [Canvas] that represents the host view's
   * coordinate system, offset by the host view's scroll position.
   * Only supported when drawing on the inside.
   */
  fun drawEdges(hostCanvas: Canvas) {
    // Only inside rectangles are computed here; outside edges would land beyond the host's own
    // bounds, so drawing outside is rejected rather than drawn wrongly.
    check(drawInside) { "Can only drawEdges on the inside!" }

    if (hostView.visibility != VISIBLE) {
      return
    }

    val right = hostView.width
    val bottom = hostView.height
    hostCanvas.save()
    // The canvas is offset by the scroll position, so translating back by scrollX/scrollY keeps
    // the edges on the visible frame instead of scrolling with the content.
    hostCanvas.translate(hostView.scrollX.toFloat(), hostView.scrollY.toFloat())
    // Edge bits: 1 = left, 2 = top, 4 = right, 8 = bottom.
    if ((edges and Edges.LEFT) != 0) {
      hostCanvas.drawRect(0f, 0f, edgeWidth.toFloat(), bottom.toFloat(), edgePaint)
    }
    if ((edges and Edges.TOP) != 0) {
      // Only top and bottom edges are shortened by the insets; left and right edges span the full
      // height. With width 100, leftInset 16 and rightInset 8, the top edge runs from 16 to 92.
      hostCanvas.drawRect(leftInset.toFloat(), 0f, (right - rightInset).toFloat(), edgeWidth.toFloat(), edgePaint)
    }
    if ((edges and Edges.RIGHT) != 0) {
      // With width 100 and edgeWidth 2, the right edge covers 98 to 100.
      hostCanvas.drawRect((right - edgeWidth).toFloat(), 0f, right.toFloat(), bottom.toFloat(), edgePaint)
    }
    if ((edges and Edges.BOTTOM) != 0) {
      hostCanvas.drawRect(
          leftInset.toFloat(), (bottom - edgeWidth).toFloat(), (
          right - rightInset).toFloat(), bottom.toFloat(), edgePaint
      )
    }
    hostCanvas.restore()
  }

  /**
   * When drawing a child, the EdgePainter draws on the canvas of the 'hostView', using coordinates
   * relative to the host view.
   *
   * @param containedView The view that the edges should be drawn around. The edges will
   * follow the visibility of this view. It shouldn't be the [hostView]
   * itself, otherwise looks get messed up. Call [drawEdges] instead.
   */
  fun drawChildEdges(
    hostCanvas: Canvas,
    containedView: View
  ) {
    require(containedView != hostView) {
      "It's gonna look bad, call `drawEdges()` instead!"
    }

    // hostView is typed as View, so this is checked on every call before the cast below.
    check(hostView is ViewGroup) {
      "hostView must be a ViewGroup if it allegedly has children."
    }

    // If the view is not visible, then don't draw anything; early exit.
    if (containedView.visibility != VISIBLE) {
      return
    }

    val hostViewGroup = hostView as ViewGroup

    // Compute the view's bounds coordinates relative to the host.
    val containedLeft = Views.getLeftRelativeToHost(containedView, hostViewGroup)
    val containedTop = Views.getTopRelativeToHost(containedView, hostViewGroup)
    val containedRight = Views.getRightRelativeToHost(containedView, hostViewGroup)
    val containedBottom = Views.getBottomRelativeToHost(containedView, hostViewGroup)

    // Edge bits: 1 = left, 2 = top, 4 = right, 8 = bottom.
    if (Edges.hasEdge(edges, Edges.LEFT)) {
      // Outside mode moves the rectangle just past the contained bounds. With containedLeft 40 and
      // edgeWidth 2, it covers 38 to 40 outside, or 40 to 42 inside.
      hostCanvas.drawRect(
          if (drawInside) containedLeft.toFloat() else (containedLeft - edgeWidth).toFloat(),
          containedTop.toFloat(),
          if (drawInside) (containedLeft + edgeWidth).toFloat() else containedLeft.toFloat(),
          containedBottom.toFloat(),
          edgePaint
      )
    }
    if (Edges.hasEdge(edges, Edges.TOP)) {
      // In outside mode the top and bottom rectangles do not reach past the left and right bounds,
      // so the corner squares stay unpainted.
      hostCanvas.drawRect(
          (containedLeft + leftInset).toFloat(),
          if (drawInside) containedTop.toFloat() else (containedTop - edgeWidth).toFloat(),
          (containedRight - rightInset).toFloat(),
          if (drawInside) (containedTop + edgeWidth).toFloat() else containedTop.toFloat(),
          edgePaint
      )
    }
    if (Edges.hasEdge(edges, Edges.RIGHT)) {
      hostCanvas.drawRect(
          if (drawInside) (containedRight - edgeWidth).toFloat() else containedRight.toFloat(),
          containedTop.toFloat(),
          if (drawInside) containedRight.toFloat() else (containedRight + edgeWidth).toFloat(),
          containedBottom.toFloat(),
          edgePaint
      )
    }
    if (Edges.hasEdge(edges, Edges.BOTTOM)) {
      hostCanvas.drawRect(
          (containedLeft + leftInset).toFloat(),
          (if (drawInside) containedBottom - edgeWidth else containedBottom).toFloat(),
          (containedRight - rightInset).toFloat(),
          (if (drawInside) containedBottom.toFloat() else (containedBottom + edgeWidth).toFloat()),
          edgePaint
      )
    }
  }
}
