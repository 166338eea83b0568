/*
 * Builds an hour picker and a minute picker from the supplied factory, labelling the hour rows
 * hourPickerStart through hourPickerEnd as plain numbers and the minute rows 0 through 59
 * zero-padded. Reading hour or minute parses the centered label back to an Int. selectValues
 * formats each number with the same function that built the labels, so the string it looks up
 * matches a row exactly.
 */
package com.squareup.sqwidgets.time

import java.util.Locale

internal class HourAndMinutePickers(
  pickerFactory: (Int, List<String>, Boolean) -> Picker,
  hourPickerId: Int,
  minutePickerId: Int,
  hourPickerStart: Int,
  hourPickerEnd: Int
) {
  /**
   * Parsing the label means a minute row shown as "05" reads back as 5.
   */
  val hour: Int get() = getCurrentValue(hourPicker)
  val minute: Int get() = getCurrentValue(minutePicker)

  private val hourPicker: Picker =
      getHourPicker(pickerFactory, hourPickerId, hourPickerStart, hourPickerEnd)
  private val minutePicker: Picker =
      getMinutePicker(pickerFactory, minutePickerId)

  val hourPickerWidth get() = hourPicker.width
  val hourPickerHeight get() = hourPicker.height

  /**
   * Each number goes through the label formatter first, so minute 7 is looked up as "07".
   */
  fun selectValues(hour: Int, minute: Int) {
    hourPicker.selectValue(getValueForHourPicker(hour))
    minutePicker.selectValue(getValueForMinutePicker(minute))
  }

  private fun getHourPicker(
    pickerFactory: (Int, List<String>, Boolean) -> Picker,
    hourId: Int,
    hourPickerStart: Int,
    hourPickerEnd: Int
  ) =
      getPicker(
          pickerFactory,
          hourId,
          getValuesForPicker(
              hourPickerStart, hourPickerEnd,
              this::getValueForHourPicker
          )
      )

  private fun getMinutePicker(
    pickerFactory: (Int, List<String>, Boolean) -> Picker,
    minuteId: Int
  ) =
      getPicker(
          pickerFactory,
          minuteId,
          getValuesForPicker(
              MINUTE_PICKER_START,
              MINUTE_PICKER_END,
              this::getValueForMinutePicker
          )
      )

  /**
   * Every picker is created with true as the factory's third argument.
   */
  private fun getPicker(
    pickerFactory: (Int, List<String>, Boolean) -> Picker,
    id: Int,
    values: List<String>
  ) =
      pickerFactory(id, values, true)

  private fun getValuesForPicker(
    start: Int,
    end: Int,
    getValue: (Int) -> String
  ): List<String> {
    // At least two values are required; equal or reversed bounds throw IllegalStateException while
    // the pickers are being constructed.
    check(start < end) { "$start is not less than $end" }
    // The range is inclusive, so the minute bounds 0 and 59 give 60 labels.
    return (start..end).map(getValue::invoke)
  }

  private fun getValueForHourPicker(value: Int) = value.toString()

  /**
   * Locale.US keeps the digits ASCII on any device locale, so getCurrentValue can parse them with
   * toInt.
   */
  private fun getValueForMinutePicker(value: Int): String =
      String.format(Locale.US, "%02d", value)

  private fun getCurrentValue(picker: Picker) =
      picker.selectedValue.toInt()

  companion object {
    private const val MINUTE_PICKER_START = 0
    private const val MINUTE_PICKER_END = 59
  }
}
