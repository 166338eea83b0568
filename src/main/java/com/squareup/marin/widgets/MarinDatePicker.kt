package com.squareup.marin.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.NumberPicker

/**
 * A spinner-mode [DatePicker] that hands its day, month and year wheels to subclasses and sizes
 * their cells.
 */
open class MarinDatePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : DatePicker(context, attrs, defStyleAttr) {
  protected val dayPicker: NumberPicker get() = wheel("day")
  protected val monthPicker: NumberPicker get() = wheel("month")
  protected val yearPicker: NumberPicker get() = wheel("year")

  /** Gives each wheel cells of [cellHeight] by [cellWidth] pixels. */
  protected fun setPickerSize(cellHeight: Int, cellWidth: Int) {
    listOf(dayPicker, monthPicker, yearPicker).forEach { picker ->
      picker.layoutParams = picker.layoutParams.apply {
        height = cellHeight
        width = cellWidth
      }
    }
  }

  // The wheels have no public ids; the framework names them "day", "month" and "year".
  private fun wheel(name: String): NumberPicker =
    findViewById(Resources.getSystem().getIdentifier(name, "id", "android"))
}
