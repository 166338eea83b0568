/*
 * Lays out two children side by side: a master column taking a configured fraction of the width,
 * and a detail view filling the rest, with a colored divider painted between them. The children
 * are captured after inflation, sized in onMeasure, and placed in onLayout using those measured
 * widths. The divider is drawn in onDraw. When the master is not visible, the detail view takes
 * the whole area and the master is neither measured nor laid out.
 */
package com.squareup.marin.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views

/**
 * Custom ViewGroup with 2 children: a master view, and a detail view.
 *
 * When the master view is visible, it takes [masterColumnRatio] of the width (minus the divider),
 * followed by the divider line and the detail view. Otherwise the detail view fills the whole
 * layout.
 */
class MarinAppletTabletLayout(
  context: Context,
  attrs: AttributeSet
) : ViewGroup(context, attrs) {
  /**
   * Fill for the divider rectangle drawn in onDraw.
   */
  private val dividerPaint: Paint
  private val dividerWidth: Int
  /**
   * Share of the total width given to the master column plus the divider, read from the ratio
   * attribute and falling back to 0.3.
   */
  private val masterColumnRatio: Float
  /**
   * Pixels from the top where the divider starts; 0 makes it span the full height.
   */
  private val dividerOffsetFromTop: Int

  /**
   * Set in onFinishInflate, so measuring, laying out or drawing must only happen after inflation
   * has finished.
   */
  private lateinit var masterView: View
  private lateinit var detailView: View

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.MarinAppletTabletLayout)
    masterColumnRatio = a.getFloat(R.styleable.MarinAppletTabletLayout_ratio,
        MASTER_COLUMN_RELATIVE_WIDTH)
    dividerWidth = a.getDimensionPixelSize(R.styleable.MarinAppletTabletLayout_dividerWidth,
        resources.getDimensionPixelSize(R.dimen.marin_divider_width_1dp))
    dividerOffsetFromTop = a.getDimensionPixelSize(
        R.styleable.MarinAppletTabletLayout_dividerOffsetFromTop, 0)

    // Recycled only after every attribute has been read, since the typed array can't be used
    // afterward.
    a.recycle()
    dividerPaint = Paint().apply {
      color = resources.getColor(R.color.marin_light_gray)
    }
    // ViewGroups skip onDraw by default; without this the divider would never be painted.
    setWillNotDraw(false)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Relies on child order: the first child is the master and the second is the detail.
    masterView = getChildAt(0)
    detailView = getChildAt(1)
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    // Sizes are taken from the specs whatever their mode, so the layout always claims the full
    // offered space.
    val width = MeasureSpec.getSize(widthMeasureSpec)
    val height = MeasureSpec.getSize(heightMeasureSpec)
    if (!Views.isVisible(masterView)) {
      detailView.measure(
          MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
      )
    } else {
      // The divider's width is subtracted from the master column so that everything fits.
      val masterViewWidth = (width * masterColumnRatio).toInt() - dividerWidth
      masterView.measure(
          MeasureSpec.makeMeasureSpec(masterViewWidth, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
      )

      // For a width of 1000, a ratio of 0.3 and a 1px divider, the master gets 299 and the detail
      // 700, which adds up to 1000 across master, divider and detail.
      val detailViewWidth = (width * (1 - masterColumnRatio)).toInt()
      detailView.measure(
          MeasureSpec.makeMeasureSpec(detailViewWidth, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
      )
    }
    setMeasuredDimension(width, height)
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    val width = measuredWidth
    val height = measuredHeight

    if (!Views.isVisible(masterView)) {
      detailView.layout(0, 0, width, height)
    } else {
      // The divider occupies the pixels right after the master's measured width, and the detail
      // starts after it and stretches to the right edge.
      val masterViewWidthWithDivider = masterView.measuredWidth
      masterView.layout(0, 0, masterViewWidthWithDivider, height)
      detailView.layout(masterViewWidthWithDivider + dividerWidth, 0, width, height)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // The rectangle starts at the master's laid-out right edge, matching the gap left in onLayout.
    if (Views.isVisible(masterView)) {
      canvas.drawRect(masterView.width.toFloat(), dividerOffsetFromTop.toFloat(),
              (masterView.width + dividerWidth).toFloat(), height.toFloat(),
              dividerPaint)
    }
  }

  private companion object {
    @Deprecated("")
    const val MASTER_COLUMN_RELATIVE_WIDTH = 0.3f
  }
}
