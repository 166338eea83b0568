/*
 * Drives hour, minute and AM/PM pickers for a 12-hour clock with hours 1 to 12. getTime fills a
 * Calendar for the current moment from the pickers, and setDisplayedTime pushes a Calendar's
 * values back into them.
 */
package com.squareup.sqwidgets.time

import java.util.Calendar

class TwelveHourPickerStrategy(
  pickerFactory: (Int, List<String>, Boolean) -> Picker,
  hourPickerId: Int,
  minutePickerId: Int,
  amPmPickerId: Int
) : PickerStrategy(pickerFactory, HOUR_PICKER_START, HOUR_PICKER_END, hourPickerId, minutePickerId) {

  private val amPmPicker = pickerFactory(amPmPickerId, AmPm.allDisplayNames, false)

  override fun getTime(): Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR, hourAndMinutePickers.hour % 12)
    set(Calendar.MINUTE, hourAndMinutePickers.minute)
    set(Calendar.AM_PM, AmPm.forDisplayName(amPmPicker.selectedValue).id)
  }

  override fun setDisplayedTime(currentTime: Calendar) {
    hourAndMinutePickers.selectValues(
        if (currentTime[Calendar.HOUR] == 0) 12 else currentTime[Calendar.HOUR],
        currentTime[Calendar.MINUTE]
    )

    amPmPicker.selectValue(AmPm.forId(currentTime[Calendar.AM_PM]).displayName)
  }

  companion object {
    private const val HOUR_PICKER_START = 1
    private const val HOUR_PICKER_END = 12
  }
}
