package com.squareup.sqwidgets.time

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.widget.EditText
import android.widget.NumberPicker
import com.squareup.marin.widgets.MarinDatePicker
import com.squareup.util.Views

/**
 * ## MarketDatePicker
 *
 * This useful DatePicker lets you:
 *
 * * Set the color of the text on each of the day, month and year pickers
 * * Set the text size (the same for all pickers)
 * * Set the cell size (height and width) of each of the pickers
 * * Remove the background selection divider color
 *
 * This implementation handles API levels up to 28 and above 28 with different customizers.
 */
class MarketDatePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
): MarinDatePicker(context, attrs, defStyleAttr) {
  private lateinit var dayPickerInput: EditText
  private lateinit var monthPickerInput: EditText
  private lateinit var yearPickerInput: EditText
  private lateinit var marketDatePickerCustomizer: MarketDatePickerCustomizer

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The id of NumberPicker's inner text field is looked up by name in the framework resources at
    // runtime, because there is no public constant for it.
    val numberPickerInputId = Resources.getSystem().getIdentifier("numberpicker_input", "id", "android")
    dayPickerInput = Views.findById<EditText>(dayPicker, numberPickerInputId)
    monthPickerInput = Views.findById<EditText>(monthPicker, numberPickerInputId)
    yearPickerInput = Views.findById<EditText>(yearPicker, numberPickerInputId)
    // With the text fields unfocusable, the user cannot type a value; values change only by
    // scrolling the wheels.
    dayPickerInput.isFocusable = false
    monthPickerInput.isFocusable = false
    yearPickerInput.isFocusable = false
    // The setters below all use this lateinit customizer. Calling them before inflation finishes
    // throws UninitializedPropertyAccessException. The customizer is built after
    // super.onFinishInflate() so that the picker fields are ready.
    marketDatePickerCustomizer = createMarketDatePickerCustomizer(dayPickerInput, monthPickerInput, yearPickerInput, dayPicker, monthPicker, yearPicker)
    hideSelectionDivider()
    // White is only the default; callers can change it after inflation.
    setTextColor(Color.WHITE)
  }

  fun setTextColor(color: Int) {
    marketDatePickerCustomizer.setTextColor(color)
  }

  fun setTextSize(textSize: Int) {
    marketDatePickerCustomizer.setTextSize(textSize)
  }

  /**
   * The cell size goes through the base class, not the customizer, so it does not depend on the
   * API level.
   */
  fun setCellSize(cellHeight: Int, cellWidth: Int) {
    setPickerSize(cellHeight, cellWidth)
  }

  private fun hideSelectionDivider() {
    marketDatePickerCustomizer.hideSelectionDivider()
  }

  /**
   * Instantiates the customizer that fits the running API level.
   */
  private fun createMarketDatePickerCustomizer(
    dayPickerInput: EditText,
    monthPickerInput: EditText,
    yearPickerInput: EditText,
    dayPicker: NumberPicker,
    monthPicker: NumberPicker,
    yearPicker: NumberPicker
  ): MarketDatePickerCustomizer {
    // Android P is API 28, so 28 and below use the reflection-based customizer.
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      MarketDatePickerCustomizerSDK21(dayPickerInput, monthPickerInput, yearPickerInput, dayPicker, monthPicker, yearPicker)
    } else {
      MarketDatePickerCustomizerSDK29(dayPickerInput, monthPickerInput, yearPickerInput, dayPicker, monthPicker, yearPicker)
    }
  }
}
