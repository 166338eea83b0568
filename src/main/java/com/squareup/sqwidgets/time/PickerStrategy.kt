package com.squareup.sqwidgets.time

import java.util.Calendar

/**
 * How a time picker's columns show and read a time: the hour and minute columns, built by
 * [pickerFactory] for the hours from [hourPickerStart] to [hourPickerEnd], and whatever columns a
 * clock format adds.
 */
abstract class PickerStrategy(
  pickerFactory: (Int, List<String>, Boolean) -> Picker,
  hourPickerStart: Int,
  hourPickerEnd: Int,
  hourPickerId: Int,
  minutePickerId: Int
) {
  internal val hourAndMinutePickers = HourAndMinutePickers(
      pickerFactory, hourPickerId, minutePickerId, hourPickerStart, hourPickerEnd
  )

  val hourPickerWidth: Int get() = hourAndMinutePickers.hourPickerWidth
  val hourPickerHeight: Int get() = hourAndMinutePickers.hourPickerHeight

  /** The time the columns show now. */
  abstract fun getTime(): Calendar

  /** Turns the columns to show [currentTime]. */
  abstract fun setDisplayedTime(currentTime: Calendar)
}
