/*
 * Wraps a MarketDatePicker from an inflated layout and sizes it from the cellHeight and cellWidth
 * attributes. After every layout pass it resizes the three overlay strips so that each covers a
 * third of the picker's height. getTime reads month, day and year from the picker into a Calendar
 * that holds the current time of day, and updateDate writes a date back.
 */
package com.squareup.sqwidgets.time

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.children
import com.squareup.sdk.reader.api.R
import java.util.Calendar

/**
 * Provides an interface for users to select a calendar date
 */
class X2DatePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
  private val marketDatePicker: MarketDatePicker

  init {
    inflate(context, R.layout.x2_date_picker_layout, this)
    // The attribute array is recycled in finally, so it is released even if the lookup or sizing
    // throws.
    context.obtainStyledAttributes(attrs, R.styleable.X2DatePicker, defStyleAttr, 0).let {
      try {
        // A missing attribute gives 0, and toInt truncates fractional pixels.
        val height = it.getDimension(R.styleable.X2DatePicker_cellHeight, 0f).toInt()
        val width = it.getDimension(R.styleable.X2DatePicker_cellWidth, 0f).toInt()

        // The view exists only because inflate ran above, so these two steps must stay in this
        // order.
        marketDatePicker = findViewById(R.id.market_date_picker)
        marketDatePicker.setCellSize(height, width)

      } finally {
        it.recycle()
      }
    }
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    // The parent lays out first, so marketDatePicker.height is already measured when it is read
    // below.
    super.onLayout(changed, left, top, right, bottom)

    val pickerHeight = marketDatePicker.height
    // A 300-pixel-high picker gives strips 100 pixels high, each as wide as this view; one params
    // object is shared by all three.
    val overlayParams = LinearLayout.LayoutParams(right - left, pickerHeight / 3)
    val overlayViews = findViewById<ViewGroup>(R.id.overlay)
    val overlayIds = listOf(R.id.overlay_top, R.id.overlay_middle, R.id.overlay_bottom)
    overlayViews.children.filter { it.id in overlayIds }.forEach { p ->
      p.layoutParams = overlayParams
    }
  }

  /** Returns the current date chosen by the user in this picker */
  fun getTime(): Calendar = Calendar.getInstance().apply {
    set(Calendar.MONTH, marketDatePicker.month)
    set(Calendar.DAY_OF_MONTH, marketDatePicker.dayOfMonth)
    set(Calendar.YEAR, marketDatePicker.year)
  }

  /** Updates the date displayed in this DatePicker to the provided `year`, `month`, and `dayOfMonth` values */
  fun updateDate(year: Int, month: Int, dayOfMonth: Int) =
      marketDatePicker.updateDate(year, month, dayOfMonth)
}
