package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import com.squareup.sdk.reader.api.R
import com.squareup.widgets.SelectableEditText

/**
 * A multi-line edit text that draws Noho edges.
 */
class NohoMessageText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyle: Int = R.attr.nohoMessageTextStyle
) : SelectableEditText(context, attrs, defStyle) {

  private val edgeController: NohoEdgeController = NohoEdgeController(
      this,
      attrs,
      defStyle,
      0
  )

  init {
    // The default background is removed, so the only edges shown are the ones edgeController
    // draws.
    @Suppress("DEPRECATION")
    setBackgroundDrawable(null)
    isFocusableInTouchMode = true
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)

    // Gravity is applied again after every layout pass.
    gravity = Gravity.TOP or Gravity.START
  }

  override fun onDraw(canvas: Canvas) {
    // Edges are drawn first so the text paints over them.
    edgeController.onDraw(canvas)
    super.onDraw(canvas)
  }

  /** Never yields an offset of -1. */
  override fun getOffsetForPosition(
    /* Horizontal position in pixels. */
    x: Float,
    /* Vertical position in pixels. */
    y: Float
  ): Int {
    val offset = super.getOffsetForPosition(x, y)
    if (offset == -1) {
      // No offset was found for the position; fall back to the start of the text.
      return 0
    }
    return offset
  }

  override fun requestRectangleOnScreen(r: Rect, immediate: Boolean): Boolean {
    // Scroll requests and the focused rect get the same adjustment, so both aim at the same
    // target.
    adjustRect(r)
    return super.requestRectangleOnScreen(r, immediate)
  }

  override fun getFocusedRect(r: Rect) {
    super.getFocusedRect(r)
    adjustRect(r)
  }

  /**
   * Moves the bottom of the rect below the view for scroll targeting.
   */
  private fun adjustRect(rect: Rect) {
    // Only the bottom moves, to the view's bottom edge plus the margin. For example, height 100
    // gives bottom 103, so scrolling shows the whole view rather than just the rect's line.
    rect.bottom = height + SCROLL_MARGIN_BOTTOM_PX
  }

  companion object {
    /**
     * A little extra bottom margin when setting the scroll target.
     */
    private const val SCROLL_MARGIN_BOTTOM_PX = 3
  }
}
