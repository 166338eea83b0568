/*
 * Styles the wheels themselves through the NumberPicker setters available from Android Q. Each
 * override runs the base method first, so the three text fields are still styled, and then applies
 * the same value to all three pickers.
 */
package com.squareup.sqwidgets.time

import android.annotation.TargetApi
import android.os.Build
import android.widget.EditText
import android.widget.NumberPicker

/** From Android Q, NumberPicker styles its wheel through public setters. */
@TargetApi(Build.VERSION_CODES.Q)
class MarketDatePickerCustomizerSDK29(
  dayPickerInput: EditText,
  monthPickerInput: EditText,
  yearPickerInput: EditText,
  dayPicker: NumberPicker,
  monthPicker: NumberPicker,
  yearPicker: NumberPicker
) : MarketDatePickerCustomizer(dayPickerInput, monthPickerInput, yearPickerInput) {
  private val pickers = listOf(dayPicker, monthPicker, yearPicker)

  override fun hideSelectionDivider() {
    pickers.forEach { it.selectionDividerHeight = 0 }
  }

  override fun setTextColor(color: Int) {
    super.setTextColor(color)
    pickers.forEach { it.textColor = color }
  }

  override fun setTextSize(textSize: Int) {
    super.setTextSize(textSize)
    // NumberPicker's textSize is in pixels, matching the pixel unit the base method gives the
    // fields.
    pickers.forEach { it.textSize = textSize.toFloat() }
  }
}
