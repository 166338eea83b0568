/*
 * Uses reflection on NumberPicker's private fields to style the day, month and year wheels. The
 * init block captures each picker's selector wheel Paint once. setTextColor and setTextSize call
 * the base class and then change those Paints directly. hideSelectionDivider swaps each picker's
 * divider drawable for a transparent one. Any reflection failure is rethrown wrapped in
 * RuntimeException.
 */
package com.squareup.sqwidgets.time

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import android.widget.NumberPicker

class MarketDatePickerCustomizerSDK21(
  dayPickerInput: EditText,
  monthPickerInput: EditText,
  yearPickerInput: EditText,
  private val dayPicker: NumberPicker,
  private val monthPicker: NumberPicker,
  private val yearPicker: NumberPicker
): MarketDatePickerCustomizer(dayPickerInput, monthPickerInput,
    yearPickerInput) {

  private val dayPickerPaint: Paint
  private val monthPickerPaint: Paint
  private val yearPickerPaint: Paint

  init {
    try {
      // The lookup is on NumberPicker itself because getDeclaredField only finds fields declared
      // by that exact class. isAccessible must be set before get, or the read of a private field
      // fails.
      val selectorWheelPaintField = NumberPicker::class.java
          .getDeclaredField("mSelectorWheelPaint")
      selectorWheelPaintField.isAccessible = true
      // Field.get returns each picker's own Paint object, so later changes to it alter what that
      // picker draws.
      dayPickerPaint = selectorWheelPaintField.get(dayPicker) as Paint
      monthPickerPaint = selectorWheelPaintField.get(monthPicker) as Paint
      yearPickerPaint = selectorWheelPaintField.get(yearPicker) as Paint
    } catch (e: Exception) {
      throw RuntimeException(e)
    }

  }

  override fun hideSelectionDivider() {
    /** Remove the selection divider */
    try {
      val selectionDividerField = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
      selectionDividerField.isAccessible = true
      // One transparent drawable is shared by all three pickers.
      val colorDrawable = ColorDrawable(Color.TRANSPARENT)
      selectionDividerField.set(dayPicker, colorDrawable)
      selectionDividerField.set(monthPicker, colorDrawable)
      selectionDividerField.set(yearPicker, colorDrawable)
    } catch (e: Exception) {
      throw RuntimeException(e)
    }

  }

  override fun setTextColor(color: Int) {
    super.setTextColor(color)
    dayPickerPaint.color = color
    monthPickerPaint.color = color
    yearPickerPaint.color = color
  }

  override fun setTextSize(textSize: Int) {
    super.setTextSize(textSize)
    // Paint takes a float size, so the integer is converted without any unit scaling.
    dayPickerPaint.textSize = textSize.toFloat()
    monthPickerPaint.textSize = textSize.toFloat()
    yearPickerPaint.textSize = textSize.toFloat()
  }
}
