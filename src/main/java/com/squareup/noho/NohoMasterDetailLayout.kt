/*
 * Splits the view's width between two children, treating the first as the master pane and the
 * second as the detail pane. onFinishInflate binds the panes by child index, so both must exist
 * before the first measure. onMeasure, onLayout and onDraw each check whether the master is
 * VISIBLE and choose between one pane and two panes on that basis. In the two-pane case, onLayout
 * reads the master's measured width, and onDraw paints a hairline in the gap that this leaves
 * before the detail pane.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.squareup.sdk.reader.api.R

/** A two pane layout with a master view and a detail view. */
internal class NohoMasterDetailLayout(context: Context, attrs: AttributeSet) :
    ViewGroup(context, attrs) {

  private lateinit var masterView: View
  private lateinit var detailView: View

  private val dividerWidth =
    Views.dpToPxRounded(DIVIDER_WIDTH_DP.toFloat(), resources.displayMetrics.densityDpi)
  private val dividerPaint = Paint()

  init {
    resources.apply {
      dividerPaint.color = getColor(R.color.noho_divider_hairline)
    }
    // ViewGroup skips onDraw by default, and without this call the divider would never be painted.
    setWillNotDraw(false)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Child order in the layout decides the roles: the first child is the master and the second is
    // the detail.
    masterView = getChildAt(0)
    detailView = getChildAt(1)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val width = MeasureSpec.getSize(widthMeasureSpec)
    val height = MeasureSpec.getSize(heightMeasureSpec)

    // A master that is INVISIBLE or GONE is not measured, and the detail pane fills the whole
    // size.
    if (!masterViewIsVisible()) {
      detailView.measure(
          MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
      )
    } else {
      // For example, with a width of 1000 px and a 3 px divider, the master is 300 - 3 = 297 px
      // wide.
      val masterWidth = (MASTER_COL_RATIO * width).toInt() - dividerWidth
      masterView.measure(
          MeasureSpec.makeMeasureSpec(masterWidth, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
      )
      // The detail pane is measured at the remaining 70% of the width, with no divider subtracted.
      detailView.measure(
          MeasureSpec.makeMeasureSpec((width * (1f - MASTER_COL_RATIO)).toInt(), MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
      )
    }

    // The spec sizes are used as given, whatever the spec mode.
    setMeasuredDimension(width, height)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    val width = measuredWidth
    val height = measuredHeight

    if (!masterViewIsVisible()) {
      detailView.layout(0, 0, width, height)
    } else {
      // Placing the detail pane after the master's measured width plus the divider leaves a gap
      // exactly dividerWidth wide, and onDraw paints into that gap.
      val masterWidth = masterView.measuredWidth
      masterView.layout(0, 0, masterWidth, height)

      // The detail pane always ends at the right edge, whatever width it was measured at.
      detailView.layout(masterWidth + dividerWidth, 0, width, height)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Draws the divider in the gap between the master view and the detail view.
    if (masterViewIsVisible()) {
      canvas.drawRect(
          masterView.width.toFloat(),
          0f,
          (masterView.width + dividerWidth).toFloat(),
          height.toFloat(),
          dividerPaint
      )
    }
  }

  private fun masterViewIsVisible(): Boolean {
    return masterView.visibility == View.VISIBLE
  }

  companion object {
    private const val DIVIDER_WIDTH_DP = 1
    /**
     * The master takes 30% of the width, including its divider.
     */
    private const val MASTER_COL_RATIO = 0.3f
  }
}
