/*
 * Drives hour and minute pickers for a 24-hour clock. Calendar.HOUR_OF_DAY runs 0 to 23, the same
 * as the hour picker, so values pass through both ways unchanged. getTime keeps the current date
 * and seconds.
 */
package com.squareup.sqwidgets.time

import java.util.Calendar

class TwentyFourHourPickerStrategy(
  pickerFactory: (Int, List<String>, Boolean) -> Picker,
  hourPickerId: Int,
  minutePickerId: Int
) : PickerStrategy(pickerFactory, HOUR_PICKER_START, HOUR_PICKER_END, hourPickerId, minutePickerId) {
  override fun getTime(): Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, hourAndMinutePickers.hour)
    set(Calendar.MINUTE, hourAndMinutePickers.minute)
  }

  override fun setDisplayedTime(currentTime: Calendar) {
    hourAndMinutePickers.selectValues(
        currentTime[Calendar.HOUR_OF_DAY],
        currentTime[Calendar.MINUTE]
    )
  }

  companion object {
    private val HOUR_PICKER_START = 0
    private val HOUR_PICKER_END = 23
  }
}
