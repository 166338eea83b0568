package com.squareup.sqwidgets.time

import android.util.TypedValue
import android.widget.EditText

/**
 * Styles the day, month and year wheels of a [MarketDatePicker]: the text fields showing the
 * selected values here, the wheels' own drawing in the subclass for the API level.
 */
abstract class MarketDatePickerCustomizer(
  private val dayPickerInput: EditText,
  private val monthPickerInput: EditText,
  private val yearPickerInput: EditText
) {
  open fun setTextColor(color: Int) {
    inputs().forEach { it.setTextColor(color) }
  }

  /** [textSize] is in pixels. */
  open fun setTextSize(textSize: Int) {
    inputs().forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat()) }
  }

  abstract fun hideSelectionDivider()

  private fun inputs() = listOf(dayPickerInput, monthPickerInput, yearPickerInput)
}
